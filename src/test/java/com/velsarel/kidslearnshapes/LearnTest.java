/*
 * Steps through Learn's pictures with its previous and next buttons and checks that both ends
 * hold. It also checks that the info popup opens and that its close image closes it.
 */
package com.velsarel.kidslearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

	@Test
	public void nextAndPreviousStepThroughThePicturesAndStopAtTheEnds() {
		Learn learn = Robolectric.buildActivity(Learn.class).setup().get();
		ImageView image = learn.findViewById(R.id.image1);
		TextView name = learn.findViewById(R.id.flower_name);
		int[] firstAndLast = { R.drawable.airplane, R.drawable.worldmap };
		String[] names = { "Aeroplane", "World Map" };
		int[] buttons = { R.id.btn_previous, R.id.btn_next };
		// buttons[1] is Next and buttons[0] is Previous. Fifty Next clicks stop at position 49,
		// the last picture, and fifty Previous clicks then stop at 0; end * 49 gives 49 and then
		// 0.
		for (int end : new int[] { 1, 0 }) {
			for (int step = 0; step < 50; step++)
				learn.findViewById(buttons[end]).performClick();
			assertEquals(end * 49, learn.img_postion);
			assertEquals(names[end], name.getText().toString());
			assertEquals(firstAndLast[end], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		// From position 0, one Next shows the second picture, the bicycle.
		learn.findViewById(R.id.btn_next).performClick();
		assertEquals("Bicycle", name.getText().toString());
		assertEquals(R.drawable.bike, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void infoPopupOpensAndCloses() {
		Learn learn = Robolectric.buildActivity(Learn.class).setup().get();
		// The handler is called directly with a null view.
		learn.btn_infoclick(null);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		popup.findViewById(R.id.imageView_close).performClick();
		assertFalse(popup.isShowing());
	}
}
