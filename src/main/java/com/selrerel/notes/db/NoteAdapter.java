/*
 * Binds note objects from a list into rows of the notesrow layout for a list view. The constructor
 * reads appearance and note-list preferences. getView inflates a row only when no recycled row is
 * given, caches the row's child views in a ViewHolder stored as the row's tag, then fills the
 * title, preview, date, comment and picture counts, favorite and lock icons, and an optional
 * folder label from the note at that position. Folder names are queried from the content provider
 * by category id and cached for the life of the adapter.
 */
package com.selrerel.notes.db;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrerel.notes.ColorTag;
import com.selrerel.notes.R;
import com.selrerel.notes.utils.Preferences;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

public class NoteAdapter extends ArrayAdapter<com.selrerel.notes.Note> {

	private ArrayList<com.selrerel.notes.Note> items;
	private Cursor mFolderCursor;
	/**
	 * Static, so the first adapter built creates it and every later adapter reuses the same
	 * Appearance instance.
	 */
	static Preferences.Appearance appearance;
	private Preferences.NoteListPrefs NoteListPrefs;
	private Preferences prefs;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Maps a category id to its folder name; getView fills it lazily, so each category is queried
	 * only until a name is found.
	 */
	private Hashtable mFolderNames;

	/**
	 * Holds a row's child views so findViewById runs only when the row is first inflated; note
	 * records the last note bound to the row.
	 */
	private class ViewHolder {
		com.selrerel.notes.Note note;
		ImageView imgLabel;
		ImageView isFavorite;
		TextView tt;
		TextView bt;
		TextView lblDate;
		TextView lblComments;
		TextView lblPictures;
		TextView FolderName;
		ImageView isLocked;
	}

	public NoteAdapter(Context context, int textViewResourceId,
			ArrayList<com.selrerel.notes.Note> items) {
		super(context, textViewResourceId, items);
		mContext = context;
		this.items = items;
		mInflater = LayoutInflater.from(context);
		prefs = new Preferences(context);

		// Created only when no earlier adapter has already set the shared static field.
		if (appearance == null) {
			appearance = prefs.new Appearance();
		}
		if (NoteListPrefs == null) {
			NoteListPrefs = prefs.new NoteListPrefs();
		}
		if (mFolderNames == null) {
			mFolderNames = new Hashtable();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row, so a new row is inflated and its
		// holder attached as the tag; otherwise the holder already stored on the recycled row is
		// reused.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.notesrow, null);
			holder = new ViewHolder();
			holder.imgLabel = (ImageView) convertView
					.findViewById(R.id.NoteLabelNotesRow);
			holder.tt = (TextView) convertView
					.findViewById(R.id.TitleLabelNotesRow);
			holder.bt = (TextView) convertView
					.findViewById(R.id.ContentTextBoxNotesRow);
			holder.lblDate = (TextView) convertView
					.findViewById(R.id.DateLabelNotesRow);
			holder.lblComments = (TextView) convertView
					.findViewById(R.id.CommentsTextBoxNotesRow);
			holder.lblPictures = (TextView) convertView
					.findViewById(R.id.PicturesTextBoxNotesRow);
			holder.isFavorite = (ImageView) convertView.findViewById(R.id.isFavorite);
			holder.FolderName = (TextView) convertView
					.findViewById(R.id.FolderNameTextView);
			holder.isLocked = (ImageView) convertView.findViewById(R.id.isLocked);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		com.selrerel.notes.Note o = items.get(position);
		if (o != null) {
			ImageView imgLabel = holder.imgLabel;
			if (imgLabel != null) {
				// ColorTag maps the note's color id to a drawable resource id.
				imgLabel.setImageDrawable(getContext().getResources()
						.getDrawable(ColorTag.getColorTagInteger(o.getColorId())));
				imgLabel.setAdjustViewBounds(false);
			}

			TextView tt = holder.tt;
			if (tt != null) {
				// Any exception while setting the title or its size is caught and ignored, leaving
				// whatever text the row already had.
				try {
					tt.setText(o.getTitle());
					tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance
							.GetNoteListTitlesSize());
				} catch (Exception e) {
				}
			}

			TextView bt = holder.bt;
			if (bt != null) {
				// If getContent returns null or any call throws, the rest of this block, including
				// the visibility change, is skipped silently.
				try {
					// strip markup tags before rendering the preview
					bt.setText(Html.fromHtml(o.getContent().replaceAll(
							"<(.|\\n)*?>", "")));
					bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance
							.GetNoteListTextSize());
					
					bt.setMaxLines(appearance
							.GetNoteListNumberOfPreviewLines());
					
					// A preview line count of 0 hides the preview; any other value shows it,
					// capped at that many lines.
					if(appearance
							.GetNoteListNumberOfPreviewLines() == 0)
						bt.setVisibility(View.GONE);
					else
						bt.setVisibility(View.VISIBLE);
				
					
				} catch (Exception e) {
				}
			}

			TextView lblDate = holder.lblDate;
			if (lblDate != null) {
				// Only the preference value "changed", in any letter case, selects the modified
				// time; every other value falls back to the creation time.
				if (NoteListPrefs.GetTimeLabelInNoteList(mContext)
						.equalsIgnoreCase("changed")) {
					lblDate.setText(DateFormat.getDateTimeInstance().format(
							o.getChangedAsDate()));
				} else {
					lblDate.setText(DateFormat.getDateTimeInstance().format(
							o.getCreatedAsDate()));
				}
			}

			TextView lblComments = holder.lblComments;
			if (lblComments != null) {
				// A count of zero or less hides the label, so a number appears only when there is
				// at least one comment; the picture label below follows the same rule.
				if (o.getComments() > 0) {
					lblComments.setText(String.valueOf(o.getComments()));
					lblComments.setVisibility(View.VISIBLE);
				} else {
					lblComments.setVisibility(View.GONE);
				}
			}

			TextView lblPictures = holder.lblPictures;
			if (lblPictures != null) {
				if (o.getPictures() > 0) {
					lblPictures.setText(String.valueOf(o.getPictures()));
					lblPictures.setVisibility(View.VISIBLE);
				} else {
					lblPictures.setVisibility(View.GONE);
				}
			}
			
			ImageView isFavorite = holder.isFavorite;
			if (isFavorite != null) {
				if (o.getIsFavorite()) {
					isFavorite.setVisibility(View.VISIBLE);
				} else {
					isFavorite.setVisibility(View.GONE);
				}
			}
			
			TextView FolderName = holder.FolderName;
			if (NoteListPrefs.ShowFolderLabelInNoteList(mContext)) {
				if (FolderName != null) {
					// Category id 1 never gets a folder label.
					if (o.getCategoryID() != 1) {
						// folder names are cached per category id
						if (!mFolderNames.containsKey(o.getCategoryID())){
							// Appends the category id as the last path segment, so category 5
							// gives a URI ending in /5.
							Uri catUri = Uri.withAppendedPath(SegmentationContracts.Categories.CATEGORY_ID_URI, String.valueOf(o.getCategoryID()));
							mFolderCursor = mContext.getContentResolver().query(catUri, DatabaseHelper.CATEGORY_PROJECTION, 
									null, null, 
									"name COLLATE NOCASE");
							// If the query returns no row, nothing is cached, so the label stays
							// hidden and the same query runs again the next time this category is
							// bound.
							if (mFolderCursor.moveToFirst()) {
								mFolderNames.put(o.getCategoryID(), mFolderCursor.getString(mFolderCursor
										.getColumnIndex("name")));
							}
							mFolderCursor.close();
						}
						FolderName.setText((String) mFolderNames.get(o.getCategoryID()));
						// Visibility follows the cache rather than the text, so a category whose
						// name was never found stays hidden.
						FolderName.setVisibility(mFolderNames.containsKey(o.getCategoryID()) ? View.VISIBLE : View.GONE);
					} else {
						FolderName.setVisibility(View.GONE);
					}					
				}
			}
			
			ImageView isLocked = holder.isLocked;
			if (isLocked != null) {
				if (o.getIsEncrypted()) {
					isLocked.setVisibility(View.VISIBLE);
				} else {
					isLocked.setVisibility(View.GONE);
				}
			}
			holder.note = o;

		}
		return convertView;
	}

	void setFont(final TextView name, String path) {
	}
}
