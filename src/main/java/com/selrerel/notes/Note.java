/*
 * Carries one note between the list cursor and the adapter. The setters take the raw column
 * values. The two date getters parse the stored text again on every call through the shared
 * DatabaseHelper.FORMATTER instead of keeping a Date. Callers of getCreatedAsDate and
 * getChangedAsDate must handle null, which both return for a missing or unreadable date.
 */
package com.selrerel.notes;

import android.util.Log;

import com.selrerel.notes.db.DatabaseHelper;

import java.text.ParseException;
import java.util.Date;

/**
 * One note row as the note lists show it: dashboard and GetNotesAsyncTask fill it from a notes
 * cursor, NoteAdapter reads it. Dates are kept as the text the database holds
 * (DatabaseHelper.FORMATTER).
 */
public class Note {

	private static final String LOG_TAG = "b-noted Note";

	private int id;
	private String title;
	private String content;
	private int categoryID;
	/**
	 * Holds the database text unparsed, as does changed; only the AsDate getters turn either into
	 * a Date.
	 */
	private String created;
	private int colorId;
	private String changed;
	private int type;
	private int comments;
	private int pictures;
	private boolean isFavorite;
	private boolean isEncrypted;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public Date getCreatedAsDate() {
		return parseDate(created);
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	public void setChanged(String changed) {
		this.changed = changed;
	}

	public Date getChangedAsDate() {
		return parseDate(changed);
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public int getPictures() {
		return pictures;
	}

	public void setPictures(int pictures) {
		this.pictures = pictures;
	}

	public boolean getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public boolean getIsEncrypted() {
		return isEncrypted;
	}

	public void setIsEncrypted(boolean isEncrypted) {
		this.isEncrypted = isEncrypted;
	}

	// text in DatabaseHelper.FORMATTER's form ("yyyy/MM/dd HH:mm", seconds after it are ignored)
	private static Date parseDate(String text) {
		// A null column gives null without logging; only text that is present but does not parse
		// is logged.
		if (text == null) {
			return null;
		}
		try {
			return DatabaseHelper.FORMATTER.parse(text.trim());
		} catch (ParseException e) {
			Log.e(LOG_TAG, "unreadable date: " + text);
			return null;
		}
	}
}
