/*
 * Reads the folder id from the last segment of the intent's URI and chooses between two paths.
 * With -1 the field starts empty and save inserts through the same URI. Any other id loads the
 * stored name, and save updates that row. Only a successful save sets RESULT_OK. Back, like the
 * system back key, leaves the default cancelled result, so the caller can tell whether anything
 * changed.
 */
package com.selrerel.notes;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.db.SegmentationContracts.Categories;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

/**
 * Edits the name of a folder. Started with ACTION_EDIT on Categories.CATEGORY_ID_URI/<id>; the id -1
 * means a new folder. The action bar gives back (leave without saving) and save.
 */
public class CategoryEdit extends GDActivity
{
	public static final String LOG_TAG = "b-noted CategoryEdit";

	private Boolean isFullKeyAvailable = false;

	private Uri mUri;
	private int mCategoryId;
	private EditText mName;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		BiNApplication.checkLogin(this);

		UsageTracker.startNewSession(this, this);

		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);

		BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(
				this);

		setActionBarContentView(R.layout.category_edit);
		// Position 0 is back, position 1 is save.
		addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(R.drawable.ic_arrow_left));
		addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(R.drawable.ic_save));

		mName = (EditText) findViewById(R.id.editCategoryBody);

		mUri = getIntent().getData();
		// A last segment that is not a number throws NumberFormatException here.
		mCategoryId = Integer.parseInt(mUri.getLastPathSegment());

		if (mCategoryId == -1)
		{
			setTitle(getResources().getString(R.string.CategoryList_new_folder));
		}
		else
		{
			Cursor c = managedQuery(mUri, SegmentationContracts.CATEGORY_EDIT_PROJECTION, null, null, null);
			// When no row is found, the field stays empty and the title is set to that empty text.
			if (c.moveToFirst())
			{
				mName.setText(c.getString(c.getColumnIndex(Categories.NAME)));
			}
			setTitle(mName.getText().toString());
		}

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdMobLinearLayout);
		BannerUtils.showBanner(this, isFullKeyAvailable, adLayout);
	}

	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position)
	{
		switch (position)
		{
			case 0:
				finish();
				break;
			case 1:
				saveCategory();
				break;
			default:
				return super.onHandleActionBarItemClick(item, position);
		}
		return true;
	}

	private void saveCategory()
	{
		// The name is trimmed before both the check and the save, so a name of only spaces is
		// rejected and " Work " is stored as "Work".
		String name = mName.getText().toString().trim();
		if (name.length() == 0)
		{
			Toast.makeText(this, "The folder name must be filled in", Toast.LENGTH_LONG).show();
			mName.requestFocus();
			return;
		}

		ContentValues values = new ContentValues();
		values.put(Categories.NAME, name);

		if (mCategoryId == -1)
		{
			getContentResolver().insert(mUri, values);
		}
		else
		{
			// Insert and update both go through the URI the screen was started with. The where
			// clause binds the id as an argument instead of putting it into the SQL text.
			getContentResolver().update(mUri, values, Categories._ID + " = ?", new String[] { String.valueOf(mCategoryId) });
		}

		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		UsageTracker.trackPageView(getBaseContext(), "/CategoryEdit");

		UsageTracker.dispatch(getBaseContext());

		BiNApplication.checkLogin(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		UsageTracker.dispatch(getBaseContext());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		UsageTracker.stopSession(getBaseContext());
	}
}
