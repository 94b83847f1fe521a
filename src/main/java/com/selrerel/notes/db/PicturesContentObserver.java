/*
 * Forwards change notifications to a NoteDetail by setting its mUpdatePicturesList flag, leaving
 * any reload of the pictures to code that reads that flag.
 */
package com.selrerel.notes.db;

import android.database.ContentObserver;
import android.os.Handler;

import com.selrerel.notes.NoteDetail;

public class PicturesContentObserver extends ContentObserver {

    private NoteDetail mNoteDetail;

    public PicturesContentObserver(Handler handler, NoteDetail noteDetail) {
        super(handler);
        mNoteDetail = noteDetail;

    }

    @Override
    public void onChange(boolean selfChange) {
        // flag the list of pictures for an update by setting mUpdatePicturesList to true.
        mNoteDetail.mUpdatePicturesList = true;
    }

}
