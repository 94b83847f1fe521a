/*
 * Developer-tools screen: on creation it hides the title bar, inflates the dev_tools layout, looks
 * up three buttons by id and creates a database helper for this activity.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.selrerel.notes.db.DatabaseHelper;

public class DevTools extends Activity 
{
	private DatabaseHelper dbHelper;

    private Button mAddvAllNotesViewButtonDevTools;
    private Button mAddPictureAttachmentTypeButtonMain;
    private Button mAddvPicturesViewButtonMain;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);

        // This request must come before setContentView, because Android throws an exception if
        // window features are requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dev_tools);
        
        mAddvAllNotesViewButtonDevTools = (Button)findViewById(R.id.AddvAllNotesViewButtonDevTools);

        mAddPictureAttachmentTypeButtonMain = (Button)findViewById(R.id.AddPictureAttachmentTypeButtonMain);

        mAddvPicturesViewButtonMain = (Button)findViewById(R.id.AddvPicturesViewButtonMain);
        
        dbHelper = new DatabaseHelper(this);
	}
    
}
