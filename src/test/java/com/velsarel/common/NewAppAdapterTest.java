/*
 * Builds a NewAppAdapter over two app names and two URLs, then checks the row count, that getView
 * puts the name at the given position into label_title, and that a view passed back in as
 * convertView is returned and refilled with the other name.
 */
package com.velsarel.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velsarel.kidslearnshapes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewAppAdapterTest {

	@Test
	public void appListShowsOneRowPerAppName() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		NewAppAdapter adapter = new NewAppAdapter(activity, new String[] { "Kids Math", "Kids ABC" },
				new String[] { "u1", "u2" }, 0);
		assertEquals(2, adapter.getCount());
		FrameLayout parent = new FrameLayout(activity);
		View row = adapter.getView(1, null, parent);
		assertEquals("Kids ABC", ((TextView) row.findViewById(R.id.label_title)).getText().toString());
		// The same row object is expected back, so rows are recycled rather than inflated again.
		assertEquals(row, adapter.getView(0, row, parent));
		assertEquals("Kids Math", ((TextView) row.findViewById(R.id.label_title)).getText().toString());
	}
}
