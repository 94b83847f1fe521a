/*
 * Runs one-time data migrations when the app's version code rises, stepping through every
 * intermediate code between the stored old code and the new one. The background task calls the
 * private updateVersionCodeNN methods for codes that have a migration, writes each reached code to
 * the config table and BiNApplication, and reports progress in a ProgressDialog. callingActivity
 * and mDashboard must be set before the task is created and run. The dialog is built from
 * callingActivity when the task is constructed, the migrations use it for content access and
 * toasts, and completion is signalled through mDashboard's handler.
 */
package com.selrerel.notes.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.widget.Toast;

import com.selrerel.notes.BiNApplication;
import com.selrerel.notes.R;
import com.selrerel.notes.dashboard;
import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.Note;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

/**
 * Utility class that takes care of all the b-noted version updates
 */
public class AppUpdates {
	
	public Activity callingActivity;
	public dashboard mDashboard;
	
	/**
	 * Updates the Database table for versionCode 15
	 * 
	 * 
	 */
	private void updateVersionCode15(){
		// Stores the device's ANDROID_ID setting in the config table under the key ANDROID_ID;
		// versionCode 64 repeats the same write.
		String android_id = Settings.Secure.getString(callingActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID); 
		BiNApplication.getDatabaseHelper().updateConfigValue("ANDROID_ID", android_id);
	}

	/**
	 * Updates the Database table for versionCode 17
	 * 
	 * 
	 */
	private void updateVersionCode17() {
		BiNApplication.getDatabaseHelper().tagsTableBatchUpdate(true);
	}
	
	/**
	 * Copies the version 1.4 upgrade record from the assets and stores it as a note
	 * @throws IOException 
	 * 
	 */
	private void updateVersionCode44() throws IOException{
		    // Copies the bundled asset into the Updates folder under the app root directory, then
		    // reads the copy back to build a welcome note. An error while copying propagates to
		    // the caller, while an error while reading is reported by toast.
		    InputStream myInput = callingActivity.getBaseContext().getAssets().open("Version1_4_0_Upgrade_Record.txt");

	        // Path of the upgrade record file
	        String outFileName = Preferences.GetRootDirectory(callingActivity.getBaseContext()) + "Updates/Version1_4_0_Upgrade_Record.txt";
	        String outFilePath = Preferences.GetRootDirectory(callingActivity.getBaseContext()) + "Updates";

	        //Create the directories if they don't exist
	        File makeDirectory = new File(outFilePath);
	        makeDirectory.mkdirs();

	        //Get a handle to the new file
	        File f = new File(outFileName);

	        //Open the output file as the output stream
	        OutputStream myOutput = new FileOutputStream(outFileName);

	        // Transfer bytes from the inputfile to the outputfile
	        byte[] buffer = new byte[1024];
	        int length;
	        // read returns -1 at the end of the stream, which ends the loop; each pass writes only
	        // the bytes actually read.
	        while ((length = myInput.read(buffer))>0){
	                myOutput.write(buffer, 0, length);
	        }

	        //Close the streams
	        myOutput.flush();
	        myOutput.close();
	        myInput.close();
			
			try {
				// Get the title of the note from the filename.			
				String fileName = f.getName();
				if (fileName.endsWith(".txt")) {
					String noteTitle = fileName.replace(".txt", "");
					
					FileInputStream fileIS = new FileInputStream(f);
					String noteTitleNew = "b-noted version 1.4 - Welcome!";
					StringBuilder noteContent = new StringBuilder();
					if (fileIS != null) {
						BufferedReader buffreader = new BufferedReader(new InputStreamReader(fileIS));
				       String readString;
						// Each line gets a newline again because readLine strips line endings, so
						// a two-line file yields "a\nb\n".
						while ((readString = buffreader.readLine()) != null ) {
							noteContent
							.append(readString)
							.append("\n");		
					    }
					}
					fileIS.close();

					// Store the note in local datastore and update lists
		            Uri uri = Uri.withAppendedPath(Note.Notes.NOTE_ID_URI, "-1");
		            // The note is inserted through the notes provider at NOTE_ID_URI with id -1,
		            // and both timestamps use DatabaseHelper.FORMATTER.
		            ContentValues values = new ContentValues();

		            values.put("title", noteTitleNew);
		            values.put("content", noteContent.toString());
		            // content_source holds the text with HTML markup removed by Html.fromHtml,
		            // while content keeps the raw text.
		            values.put("content_source", android.text.Html.fromHtml(noteContent.toString()).toString());
		            values.put("color_id", 1);
		            values.put("category_id", 1);
		            values.put("created", DatabaseHelper.FORMATTER.format(new Date()).toString());
		            values.put("changed", DatabaseHelper.FORMATTER.format(new Date()).toString());
		            values.put("type", 1);
		            values.put("note_version", 1);
		            Uri result = callingActivity.getContentResolver().insert(uri, values);
		            // A null result means the insert produced no row, and then no change is
		            // notified.
		            if (result != null) {
		            	// Notify both the specific note (ex. content://notes/note/5)
		            	// and all note URIs (content://notes/notes).
		            	callingActivity.getContentResolver().notifyChange(result, null);
		            	callingActivity.getContentResolver().notifyChange(Note.Notes.ALL_NOTES_URI, null);
		            }
				} else {
					showToast(callingActivity.getString(R.string.NoteList_file_must_have_a_txt_extension));
				}
			} catch (FileNotFoundException e) {
				showToast(callingActivity.getString(R.string.NoteList_file_not_found));
			} catch (IOException io) {
				showToast(callingActivity.getString(R.string.NoteList_import_error) + io.getMessage());
			}			
	}

	/**
	 * Shows the message from the UI thread, since the updates run in a background task.
	 */
	private void showToast(final String text) {
		callingActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(callingActivity.getBaseContext(), text, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Updates the Database table for versionCode 64
	 * 
	 * Added storage of the Android device id in config table
	 */
	private void updateVersionCode64() {
		String android_id = Settings.Secure.getString(callingActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID); 
		BiNApplication.getDatabaseHelper().updateConfigValue("ANDROID_ID", android_id);
	}

    public class performAppUdatesAsyncTask extends  AsyncTask<ArrayList<Integer>, ArrayList<Integer>, ArrayList<Integer>> {

        /**
         * Built together with the task object, so callingActivity must already be set when the
         * task is constructed.
         */
        private final ProgressDialog dialog = new ProgressDialog(callingActivity);

        // can use UI thread here
        protected void onPreExecute() {
            dialog.setMessage("Performing b-noted update(s) ...");
            dialog.show();
        }
        
        // automatically done on worker thread (separate from UI thread)
        protected ArrayList<Integer> doInBackground(final ArrayList<Integer>... params) {
        	
            ArrayList<Integer> versionCodesWhichPerformedUpdates = new ArrayList<Integer>();
        	ArrayList<Integer> progressNumbers = new ArrayList<Integer>();
        	
        	// params[0] must hold [oldVersionCode, newVersionCode]; progressNumbers becomes [total
        	// steps, steps done], e.g. old 14 and new 17 gives [3, 0].
        	Integer oldVersionCode = params[0].get(0);
        	Integer newVersionCode = params[0].get(1);
        	progressNumbers.add(newVersionCode - oldVersionCode);
        	progressNumbers.add(0);
        	
        	Integer versionCode = oldVersionCode;
        	// A do-while runs at least once, so even when the codes are equal, one step is taken
        	// at old+1. Going from 14 to 17 visits 15, 16 and 17: it runs the migrations for 15
        	// and 17 and does only the bookkeeping for 16.
        	do {
        		versionCode += 1;
    			
        		// Perform b-noted updates here
        		
        		switch (versionCode) {
				case 15:
					updateVersionCode15();
					versionCodesWhichPerformedUpdates.add(versionCode);
					break;
				case 17:
					updateVersionCode17();
					versionCodesWhichPerformedUpdates.add(versionCode);
					break;
				// If copying the upgrade record throws, the stack trace is printed and 44 is not
				// recorded as updated, but the version code still advances below.
				case 44:
					try {
						updateVersionCode44();
						versionCodesWhichPerformedUpdates.add(versionCode);
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
	    		case 64:
					updateVersionCode64();
					versionCodesWhichPerformedUpdates.add(versionCode);
					break;
					
				}
            	// The reached code is saved after every step, not only at the end, so the stored
            	// version moves forward one code at a time.
            	BiNApplication.getDatabaseHelper().updateConfigValue("versionCode", String.valueOf(versionCode));
            	BiNApplication.setVersionCodeInConfigTable(versionCode);
            	progressNumbers.set(1, progressNumbers.get(1) + 1);
            	// The same list instance is published each time, carrying the current done count.
            	publishProgress(progressNumbers);
        	} while (versionCode < newVersionCode);
        	// -1 marks a run in which no visited code had a migration.
        	if (versionCodesWhichPerformedUpdates.size() == 0) {
        		versionCodesWhichPerformedUpdates.add(-1);
        	}
        	
        	return versionCodesWhichPerformedUpdates;
        }        
        
        protected void onProgressUpdate(ArrayList<Integer>... values) {
        	// Reads the published [total, done] list, e.g. "Updated/checked 2 of 3 version
        	// upgrades".
        	dialog.setMessage("Updated/checked " + String.valueOf(values[0].get(1)) 
        			+ " of "
        			+ String.valueOf(values[0].get(0))
        			+ " version upgrades");
        }

        protected void onPostExecute(ArrayList<Integer> resultNumbers)
        {
            try
            {
                if (dialog.isShowing()) { 
                	dialog.dismiss();
                }
                // Completion is signalled to the dashboard's handler with message code 1; any
                // exception here, including one from dismissing the dialog, is printed and
                // swallowed.
                mDashboard.handler.sendEmptyMessage(1);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
