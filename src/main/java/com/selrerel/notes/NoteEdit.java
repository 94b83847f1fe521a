/*
 * Loads one row through the intent's URI and shows its plain text for editing. Save writes it back
 * in two updates: first the plain text to the tags URI, then the title, HTML content and plain
 * text to the note URI. With a decrypted password, both texts are decrypted on load and encrypted
 * again after the tags update, so the tags always see plain text while the stored note stays
 * encrypted. The title is never encrypted. Back leaves the row untouched.
 */
package com.selrerel.notes;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.Encryption;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

/**
 * The editor of a note or comment, started with ACTION_EDIT on the note's URI. Save writes the
 * title, content (the HTML NoteDetail renders) and content_source (the plain text tags and search
 * read), rebuilds the note's tags and returns RESULT_OK with the note's "type". With the extra
 * ActivityHelper.EXTRA_PASSWORD_DECRYPTED it edits the decrypted text and saves it encrypted again.
 */
public class NoteEdit extends GDActivity {

	public static final String LOG_TAG = "b-noted NoteEdit";

	private Boolean isFullKeyAvailable = false;
	private EditText mTitleText;
	private EditText mBodyText;
	private Long mRowId;
	private Integer mType;
	private String mPasswordDecrypted;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BiNApplication.checkLogin(this);
		UsageTracker.startNewSession(this, this);
		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
		BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(this);
		setActionBarContentView(R.layout.note_edit);
		// positions: 0 back (leaves without saving), 1 save
		addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class)
				.setDrawable(R.drawable.ic_arrow_left));
		addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class)
				.setDrawable(R.drawable.ic_save));
		setTitle(R.string.NoteEdit_window_title);

		mTitleText = (EditText) findViewById(R.id.editTitle);
		mBodyText = (EditText) findViewById(R.id.editBody);

		Uri uri = getIntent().getData();
		Cursor cursor = uri == null ? null
				: managedQuery(uri, com.selrerel.notes.db.Note.NOTES_PROJECTION, null, null, null);
		// Without a URI or a row there is nothing to edit. The return is needed because finish
		// only ends the screen later, and the code below would otherwise read the empty cursor.
		if (cursor == null || !cursor.moveToFirst()) {
			Log.e(LOG_TAG, "No note to edit: " + uri);
			finish();
			return;
		}
		mRowId = cursor.getLong(cursor.getColumnIndexOrThrow(Notes._ID));
		mType = cursor.getInt(cursor.getColumnIndexOrThrow(Notes.TYPE));
		mPasswordDecrypted = getIntent().getStringExtra(ActivityHelper.EXTRA_PASSWORD_DECRYPTED);
		// Null becomes empty so every later test is a plain length check. An empty password means
		// no decryption on load and no encryption on save.
		if (mPasswordDecrypted == null) {
			mPasswordDecrypted = "";
		}

		String content = cursor.getString(cursor.getColumnIndexOrThrow(Notes.CONTENT));
		String text = cursor.getString(cursor.getColumnIndexOrThrow(Notes.CONTENT_SOURCE));
		if (mPasswordDecrypted.length() > 0) {
			Encryption enc = new Encryption();
			content = enc.decryptString(content, mPasswordDecrypted);
			text = enc.decryptString(text, mPasswordDecrypted);
		}
		// a note made from shared text or an older note may hold only content
		if (TextUtils.isEmpty(text)) {
			// The HTML content stands in for an empty source and is turned into text by
			// Html.fromHtml. Unlike ActivityHelper.getText, this text is not trimmed.
			text = content == null ? "" : Html.fromHtml(content).toString();
		}
		mTitleText.setText(cursor.getString(cursor.getColumnIndexOrThrow(Notes.TITLE)));
		mBodyText.setText(text);

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdMobLinearLayout);
		BannerUtils.showBanner(this, isFullKeyAvailable, adLayout);
	}

	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		switch (position) {
		case 0:
			finish();
			break;
		case 1:
			saveNote();
			break;
		default:
			return super.onHandleActionBarItemClick(item, position);
		}
		return true;
	}

	private void saveNote() {
		String text = mBodyText.getText().toString();
		// The HTML is rebuilt from the plain text on every save: characters such as < and & are
		// escaped and each newline becomes a break. For example, "a<b", a newline and "c" give
		// "a&lt;b<br />c".
		String content = TextUtils.htmlEncode(text).replace("\n", "<br />");
		String[] whereArgs = new String[] { String.valueOf(mRowId) };

		// the tags are read from the plain text
		ContentValues tagsValues = new ContentValues();
		tagsValues.put(Notes.CONTENT_SOURCE, text);
		// This must run before the encryption below; moved after it, the tags would be built from
		// the encrypted text.
		getContentResolver().update(ContentUris.withAppendedId(Notes.NOTE_TAGSUPDATE_URI, mRowId),
				tagsValues, "_id = ?", whereArgs);

		if (mPasswordDecrypted.length() > 0) {
			Encryption enc = new Encryption();
			content = enc.encryptString(content, mPasswordDecrypted);
			text = enc.encryptString(text, mPasswordDecrypted);
		}
		ContentValues values = new ContentValues();
		values.put(Notes.TITLE, mTitleText.getText().toString());
		values.put(Notes.CONTENT, content);
		values.put(Notes.CONTENT_SOURCE, text);
		getContentResolver().update(ContentUris.withAppendedId(Notes.NOTE_ID_URI, mRowId),
				values, "_id = ?", whereArgs);

		Intent result = new Intent();
		// The caller gets the type the row had when it was loaded, since this screen never changes
		// it.
		result.putExtra("type", mType);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UsageTracker.trackPageView(getBaseContext(), "/NoteEdit");
		UsageTracker.dispatch(getBaseContext());
		BiNApplication.checkLogin(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UsageTracker.dispatch(getBaseContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UsageTracker.stopSession(getBaseContext());
	}
}
