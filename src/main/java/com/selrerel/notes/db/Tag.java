/*
 * Plain holder with boxed fields, so id, name and count stay null until set. Nothing here reads
 * the database or checks the values.
 */
package com.selrerel.notes.db;

/**
 * A tag as TagList shows it: one row of vTags with the number of notes that use it.
 */
public class Tag {
	private Integer mId;
	private String mName;
	private Integer mNumberOfNotes;

	public Integer getId() {
		return mId;
	}

	public void setId(Integer id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public Integer getNumberOfNotes() {
		return mNumberOfNotes;
	}

	public void setNumberOfNotes(Integer numberOfNotes) {
		mNumberOfNotes = numberOfNotes;
	}
}
