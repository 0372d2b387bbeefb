package com.velsarel.kidslearnshapes;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velsarel.common.dbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Level screen. It lists each row of high_scores with its high score, filling the table first
 * when it is empty. Tapping a row starts the quiz with that row's level_id as the String extra
 * "level".
 */
public class level extends ListActivity {

	List<String> levelIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbManager db = new dbManager(this).open();
		Cursor c = db.getHighScores();
		if (c.getCount() == 0) {
			c.close();
			db.insertScores();
			c = db.getHighScores();
		}
		List<String> rows = new ArrayList<String>();
		// Columns follow high_scores: 0 level_id, 1 quiz_name, 2 high_score.
		while (c.moveToNext()) {
			levelIds.add(c.getString(0));
			rows.add(c.getString(1) + "    High score: " + c.getInt(2));
		}
		c.close();
		db.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent quiz = new Intent(this, ImageQuizGreaterSmaller.class);
		quiz.putExtra("level", levelIds.get(position));
		startActivity(quiz);
	}
}
