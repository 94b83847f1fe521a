/*
 * Manages the notes SQLite database file at DB_PATH + DB_NAME. Constructing a helper copies the
 * packaged database from assets if no file exists and seeds a version record. It then runs any XML
 * change scripts between the step stored in the config table and the application's required step,
 * backing up the file first. Most methods open the file directly into the static myDataBase field,
 * do one query or write, and close it again, so every call on any instance replaces that field.
 * Config values, tags taken from '#words' in note content, and picture attachment rows are read
 * and written per active user id from Preferences. Three AsyncTask inner classes rebuild tags,
 * import a backup file and refresh picture metadata off the UI thread.
 */
package com.selrerel.notes.db;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.text.Html;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.selrerel.notes.BiNApplication;
import com.selrerel.notes.R;
import com.selrerel.notes.dashboard;
import com.selrerel.notes.utils.ErrorHandling;
import com.selrerel.notes.utils.FileUtil;
import com.selrerel.notes.utils.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends SQLiteOpenHelper mainly for getReadableDatabase, getWritableDatabase and close. onCreate
 * and onUpgrade are empty, so the schema moves forward through the change scripts rather than the
 * helper version, which stays 1.
 */
public class DatabaseHelper extends SQLiteOpenHelper{ 

	public static final String LOG_TAG = "b-noted db-helper";
	
	/**
	 * Joined to DB_NAME by plain string concatenation, so it must end with a separator. The
	 * constructor replaces this initial value with the location from Preferences, and because the
	 * field is static the most recently constructed helper sets it for all code.
	 */
	public static String DB_PATH = Environment.getDataDirectory().getAbsolutePath();
	/**
	 * Also the asset name that copyDataBase reads, so the packaged asset and the file on disk
	 * share this name.
	 */
	public static String DB_NAME = "BINotes.db";
	
	//yyyy/MM/dd HH:mm
	public static SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy/MM/dd HH:mm");	
	//yyyy/MM/dd HH:mm:ss
	public static SimpleDateFormat FORMATTER_WITH_SECONDS = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");	
	
	/**
	 * One argument is referenced six times through %1$: the year, then the zero-padded month, day,
	 * 24-hour hour, minute and second. Two backups made in the same second therefore get the same
	 * name, and the later one overwrites the earlier.
	 */
	private static final String DB_BACKUP_NAME = "b-noted_%1$tY-%1$tm-%1$td_%1$tH-%1$tM-%1$tS.db";	
	/**
	 * Each method assigns a fresh connection here and usually closes it before returning. What it
	 * holds therefore reflects only the most recent call, and close() or cleanup() close only that
	 * connection.
	 */
	public static SQLiteDatabase myDataBase;  
	private final Context myContext;
	/**
	 * Supplies the active user id that the config-free queries on tags, attachments and pictures
	 * filter on.
	 */
	private Preferences prefs;
	/**
	 * Set by checkDatabaseVersion and read only inside that method.
	 */
	private boolean mDatabaseExists, mConfigTableExists, mDatabaseVersionRecordExists;
	/**
	 * Value of the 'database_version' config row, set as a side effect of
	 * checkDatabaseVersionRecord and left unchanged when that row is missing.
	 */
	private String mDatabaseVersion;
	/**
	 * Per-instance guard for config and attachment writes. A write that finds it set is skipped,
	 * not queued, and upgradeDatabaseSteps holds it for its whole script loop.
	 */
	private boolean mLocked;
	/**
	 * Must already hold the activity before tagsTableBatchUpdateAsyncTask or
	 * imagesTableBatchUpdateAsyncTask is constructed, because their ProgressDialog fields are
	 * built from it at construction. The image task also runs its MediaStore queries through it.
	 */
	public static Activity mCallingActivity;
	
	/**
	 * Sets DB_PATH, myContext and prefs, then checks the database and runs any pending change scripts.
	 * @param context
	 * @see Preferences.GetDatabaseLocation()
	 */
	public DatabaseHelper(Context context) { 		
		// Version 1 is fixed, so the helper's own upgrade callback is not how the schema changes.
		// Upgrades are driven by the change-script step cached in BiNApplication instead.
		super(context, DB_NAME, null, 1);
		Log.i(LOG_TAG, "DatabaseHelper-object created, LastDatabaseChangeScriptStep = " + BiNApplication.getLastDatabaseChangeScriptStep());
		DB_PATH = Preferences.GetDatabaseLocation(context);
        myContext = context;
        prefs = new Preferences(context);
        mLocked = false;
        // When no step is cached, the database is first created or checked. The
        // 'last_db_change_script' row is then read into the cache, as -1 when the row is missing.
        if(BiNApplication.getLastDatabaseChangeScriptStep() == null ) {
        	checkDatabaseVersion();
        	getLastDatabaseChangeScriptStep();
        }
        // A missing step row is treated as step 15, so only scripts with a step above 15 are
        // loaded.
        if(BiNApplication.getLastDatabaseChangeScriptStep().intValue() == -1 ) {
        	BiNApplication.setLastDatabaseChangeScriptStep(15);
        }
        // Example: with a cached step of 15 and a required step of 18, upgradeDatabaseSteps runs
        // the scripts for steps 16, 17 and 18 in step order.
        if(BiNApplication.getLastDatabaseChangeScriptStep() < BiNApplication.DATABASE_REQUIRED_STEP ) {
    		upgradeDatabaseSteps(BiNApplication.getLastDatabaseChangeScriptStep(), BiNApplication.DATABASE_REQUIRED_STEP);	
        }
    } 	

	/**
	 * Holds the scripts LoadDatabaseChangeScripts selected for the current upgrade range. It is
	 * replaced only when parsing succeeds, so after a failed parse it keeps its earlier contents
	 * or stays null.
	 */
	private ArrayList<db_change_script> mDatabaseChangeScripts;

	
	/**
	 * Left empty because the tables come from the asset copy in createDatabase and from the change
	 * scripts, not from this callback.
	 */
	@Override 	 	
	public void onCreate(SQLiteDatabase db){ } 
	
	public String getDatabaseVersion(){
		String result;
		// Any positive cached step is returned as the version text; for example, step 17 gives
		// "17". Otherwise the 'database_version' config row is read, and the result stays null
		// when that row is missing and no earlier read on this instance set it.
		if(BiNApplication.getLastDatabaseChangeScriptStep() > 0){ //No need to query the read the version from the config table
			result = String.valueOf(BiNApplication.getLastDatabaseChangeScriptStep());			
		}else{
			checkDatabaseVersionRecord();
			result = mDatabaseVersion;
		}
		return result;
	}

	public boolean checkDatabaseVersion(){
	   	String myPath = DB_PATH + DB_NAME;
	   	boolean bResult = false;
   		String insert_script;
   		
   		// Returns false both when the file had to be created and when the config table is missing.
   		// It returns true only on the branch where the config table exists.
   		mDatabaseExists = checkDatabase();	//Check if DB exists
	   	   	
	   	// A missing file is copied from assets. An Exception from the copy is ignored here, but
	   	// the Error that createDatabase throws on a failed copy is not an Exception and still
	   	// propagates.
	   	if(!mDatabaseExists){
    		try { 
           		createDatabase(); 
        	} 
        	catch (Exception e) { } 
    	}else{
    		mConfigTableExists = checkConfigTable(); //check if the Config table exists in the DB
    		
    		// A missing config table is queried a second time, and the result only updates the
    		// flag. Nothing is created, and the method still returns false.
    		if(!mConfigTableExists) //if the config table does not exist, check again
    		{
    			mConfigTableExists = checkConfigTable();
    		}
    		else{
    			mDatabaseVersionRecordExists = checkDatabaseVersionRecord(); //check if the DB version record in the Config table exists
    			// When the table exists but has no version row, a default row is inserted and read
    			// back, so mDatabaseVersion is set before it is used below.
    			if(mConfigTableExists && !mDatabaseVersionRecordExists)
    			{
    				insert_script = "INSERT INTO config (name, value, created, changed) VALUES ('database_version', '1.1', '2010/05/24 19:00','');";
    				myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    				myDataBase.execSQL(insert_script);
    				myDataBase.close();
    				mDatabaseVersionRecordExists = checkDatabaseVersionRecord(); //reset the var that holds the result of the method
    			}
    			bResult = mDatabaseVersion.equals("1.2") ? true : true; //For now, just return true to keep execution going
    		}
    	}
    	
    	return bResult;
	}

	/**
	 * @param lastDbChangeScriptStep Integer
	 * @param newDbChangeScriptStep Integer
	 * Loads all db_change_scripts with steps > lastDbChangeScriptStep and <= newDbChangeScriptStep
	 * Sequentially executes the upgrade sql statements for each step
	 */
	private void upgradeDatabaseSteps(Integer lastDbChangeScriptStep, Integer newDbChangeScriptStep){
		// Nothing happens unless the stored step is below the target. Otherwise a toast is shown
		// and a backup is attempted; a backup failure is ignored, so the upgrade still proceeds.
		if(lastDbChangeScriptStep < newDbChangeScriptStep){ //Need to upgrade
			
			// Display the db upgrade toast
			
	    	Toast.makeText(this.myContext, myContext.getResources().getString(R.string.database_helper_toast_performing_db_upgrade), Toast.LENGTH_SHORT).show();
			
			try {
				backupDataBase(); //Backup the database before upgrading
			} catch (Exception e) { } 
			
			// Fills mDatabaseChangeScripts with the sorted scripts whose step lies above the last
			// step and at or below the new one.
			LoadDatabaseChangeScripts(lastDbChangeScriptStep, newDbChangeScriptStep);
			
			String myPath = DB_PATH + DB_NAME;
			
			// If mLocked is already set, the whole loop is skipped and no step is recorded, though
			// the toast and backup above have already happened.
			if(!mLocked) {
				mLocked = true;
				
				// Each script runs on its own connection and records its step only after its SQL
				// succeeds. A failing step is logged and the loop moves on: with steps 16, 17 and
				// 18 where 17 fails, config and cache end at 18, so a later range starts above 18
				// and step 17 is not run again.
				for(db_change_script dcs : mDatabaseChangeScripts){
					try {
						//the precheck is read but not evaluated
						dcs.getPrecheck().trim().length();
						myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
						// The whole sql text of the script goes to a single execSQL call, which
						// runs one statement.
						myDataBase.execSQL(dcs.getSql());
						myDataBase.close();
						mLocked = false; // updateLastDatabaseChangeScriptStep writes only while the flag is clear
		        		updateLastDatabaseChangeScriptStep(dcs.getStep());
						mLocked = true;
		        		BiNApplication.setLastDatabaseChangeScriptStep(dcs.getStep());
						Log.i(LOG_TAG, "performed step: " + dcs.getStep().toString());
		        		
					} catch (Exception e) {
						Log.e(LOG_TAG, "upgradeDatabaseSteps error: (step " + dcs.getStep().toString() + " - msg: " + e.getMessage());
					}
				}
				mLocked = false;
			}
		}
	}
	
	/**
	 * Loads all db_change_scripts with step > lastDbChangeScriptStep and <= newDbChangeScriptStep into the global variable mDatabaseChangeScripts
	 * Sorted by Step.
	 */
	private void LoadDatabaseChangeScripts(Integer lastDbChangeScriptStep, Integer newDbChangeScriptStep) {
		// Parses every script in the raw XML resource, then keeps those whose step is greater than
		// the last step and at most the new step. With 15 and 18 it keeps 16, 17 and 18, and two
		// entries with the same step are both kept and both run. A parse or resource failure is
		// only logged.
		InputStream is;
		try{
			is = myContext.getResources().openRawResource(R.raw.db_change_scripts);
			List<db_change_script> db_change_scripts = parseDbChangeScripts(is);
			mDatabaseChangeScripts = new ArrayList<db_change_script>();
			
			for(db_change_script d : db_change_scripts){
				if(d.getStep() > lastDbChangeScriptStep && d.getStep() <= newDbChangeScriptStep){
					mDatabaseChangeScripts.add(d);
				}
			}
			
			// The order comes from db_change_script's compareTo, which Collections.sort requires.
			Collections.sort(mDatabaseChangeScripts);
			
		} catch (Throwable t) {
		    Log.e(LOG_TAG + " dbMaintenance", t.getMessage(), t);
		}
	}

	/**
	 * Opens the file read-only and looks up the 'database_version' row in config. If the row is
	 * found, its value goes into mDatabaseVersion, and the method returns whether the row exists.
	 * Nothing here catches, so a missing file or config table throws to the caller.
	 */
	private boolean checkDatabaseVersionRecord() {
	   	String myPath = DB_PATH + DB_NAME;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		String selection = null; String[] selectionArgs = null;
		qBuilder.setTables("config");
		selection = "name='database_version'";
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = qBuilder.query(myDataBase, new String[] {"_id", "name", "value"}, selection, selectionArgs, null, null, null);
		boolean bResult;
		
		if(c.moveToFirst()){
			mDatabaseVersion = c.getString(c.getColumnIndexOrThrow("value"));
			bResult = true;
		}else{
			bResult = false;
		}

		c.close();
		myDataBase.close();	
		
		return bResult;
	}	
	
    public Integer getLastDatabaseChangeScriptStep(){
	   	// Reads the 'last_db_change_script' value as an integer, writes it to the BiNApplication
	   	// cache and returns it. A missing row caches and returns -1, which the constructor then
	   	// maps to 15.
	   	String myPath = DB_PATH + DB_NAME;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		String selection = null; String[] selectionArgs = null;
		qBuilder.setTables("config");
		selection = "name='last_db_change_script'";
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = qBuilder.query(myDataBase, new String[] {"_id", "name", "value"}, selection, selectionArgs, null, null, null);
		Integer iResult;
		
		if(c.moveToFirst()){
			BiNApplication.setLastDatabaseChangeScriptStep(c.getInt(c.getColumnIndex("value")));
			iResult = BiNApplication.getLastDatabaseChangeScriptStep();
		}else{
			BiNApplication.setLastDatabaseChangeScriptStep(-1);
			iResult = -1;
		}

		c.close();
		myDataBase.close();	
		
		return iResult;
    }
    
    public Integer getVersionCodeInConfigTable(){
	   	// Follows the same pattern with the name bound as 'versionCode'. The value is cached in
	   	// BiNApplication and returned, or -1 is cached and returned when the row is missing.
	   	String myPath = DB_PATH + DB_NAME;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		String selection = "name=?"; 
		String[] selectionArgs = new String[] {"versionCode"};
		qBuilder.setTables("config");
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = qBuilder.query(myDataBase, new String[] {"_id", "name", "value"}, selection, selectionArgs, null, null, null);
		Integer iResult;
		
		if(c.moveToFirst()){
			BiNApplication.setVersionCodeInConfigTable(c.getInt(c.getColumnIndex("value")));
			iResult = BiNApplication.getVersionCodeInConfigTable();
		}else{
			BiNApplication.setVersionCodeInConfigTable(-1);
			iResult = -1;
		}
		c.close();
		myDataBase.close();	
		return iResult;
    }
    
	public void updateConfigValue(String name, String value){
		//yyyy/MM/dd HH:mm:ss
    	String myPath = DB_PATH + DB_NAME;
		String upgradeScript;
		// Only an existing row is changed, because an UPDATE for a name with no row affects
		// nothing; a new setting needs its row inserted elsewhere first. The changed column
		// receives the current time.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		
		upgradeScript = "update [config] set [value] = ?, [changed] = ? where [name] = ?";

		// When mLocked is already set, the update is skipped without an error, but the connection
		// opened above is still closed.
		if(!mLocked) {
			mLocked = true;
			try {
				myDataBase.execSQL(upgradeScript, new Object[] {value, FORMATTER_WITH_SECONDS.format(new Date()).toString(), name});
        	} catch (Exception e) {
                Log.d(LOG_TAG, "updateConfigValue error: " + e.getMessage());
        	}
			mLocked = false;
		} 
		myDataBase.close();	
    }

    public String getConfigValue(String name){
	   	// Returns the value text of the first row with the given name, or null when there is none.
	   	// The name is bound as an argument.
	   	String myPath = DB_PATH + DB_NAME;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		String selection = "name=?"; 
		String[] selectionArgs = new String[] {name};
		qBuilder.setTables("config");
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = qBuilder.query(myDataBase, new String[] {"_id", "name", "value"}, selection, selectionArgs, null, null, null);
		String sResult;
		
		if(c.moveToFirst()){
			sResult = c.getString(c.getColumnIndex("value"));
		}else{
			sResult = null;
		}

		c.close();
		myDataBase.close();	
		
		return sResult;
    }
	
	private void updateLastDatabaseChangeScriptStep(Integer dbChangeScriptStep){
    	// Writes the step as quoted text into the existing 'last_db_change_script' row. If that
    	// row is missing, nothing is written, so on a later start the step reads as -1 again and
    	// the scripts above 15 run again.
    	String myPath = DB_PATH + DB_NAME;
		String upgradeScript;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		
		upgradeScript = "update [config] set [value] = '" + dbChangeScriptStep.toString() + "' where [name] = 'last_db_change_script'";

		if(!mLocked) {
			mLocked = true;
			try {
				myDataBase.execSQL(upgradeScript);
        	} catch (Exception e) {
                Log.d(LOG_TAG + " updateLastDatabaseChangeScriptStep", e.getMessage());
        	}
			mLocked = false;
		} 
		myDataBase.close();	
    }
	
	private boolean checkConfigTable(){
		// Looks in sqlite_master for any object named 'config', whatever its type, and returns
		// true if at least one row comes back. The ordering by rootpage does not affect that
		// result.
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		String selection = null; String[] selectionArgs = null;
		qBuilder.setTables("sqlite_master");
	   	String myPath = DB_PATH + DB_NAME;
		selection = "name='config'";
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = qBuilder.query(myDataBase, new String[] {"type", "name", "tbl_name"}, selection, selectionArgs, null, null, "rootpage asc");
		boolean bResult;
		
		if(c.moveToFirst()){
			bResult = true;
		}else{
			bResult = false;
		}

		c.close();
		myDataBase.close();

		return bResult;
	}
	
	/**
	 * Creates an empty database on the system and overwrites it with the database from the assets.
	 */
	public void createDatabase() throws IOException{ 
    	// Rechecks existence, so calling this when the file already exists does nothing.
    	boolean dbExist = checkDatabase();
    	if(!dbExist) {
    		this.getReadableDatabase();
    		try {
    			copyDataBase();
    		} catch (IOException e) {
    			ErrorHandling.ShowErrorMessage(myContext, "Error copying database");
    			// The failure is reported to the user and then rethrown as an Error, so callers
    			// that catch only Exception do not stop it.
    			throw new Error("Error copying database");
    		}finally{
    			// Close the SQLiteOpenHelper so it will commit the created empty database to internal storage.
	    		this.close();
        	}    	
    	}
	}
	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDatabase(){
    	// Existence is tested by opening the file read-only. Any SQLiteException, such as one for
    	// a missing file, gives false, and a file that opens is closed again before true is
    	// returned.
    	boolean dbExists = false;
    	try{
    		String myPath = DB_PATH + DB_NAME;
    		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);    		
    		if(myDataBase != null){dbExists = true;}
    		myDataBase.close();
    	}catch(SQLiteException e){}
    	return dbExists;
    }
	
	private void copyDataBase() throws IOException{
    	//Open your local db as the input stream
    	InputStream myInput = null;
    	// Copies the asset named DB_NAME byte for byte over any file at DB_PATH + DB_NAME. read
    	// returns -1 at the end of the stream, which ends the loop.
    	myInput = myContext.getAssets().open(DB_NAME);
	    //Open the empty db as the output stream
    	OutputStream myOutput = null;
    	String outFileName = DB_PATH + DB_NAME;
    	myOutput = new FileOutputStream(outFileName);
	    //transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	myOutput.flush();
    	myOutput.close();
    	myInput.close(); 
	}
	
	public void backupDataBase() throws IOException{		
    	InputStream myInput = null;
    	// Copies the live file into a Backup directory under the root directory from Preferences,
    	// naming the copy from DB_BACKUP_NAME and the current time. A missing database file makes
    	// this FileInputStream throw before the directory or copy is created.
    	myInput = new FileInputStream(new File(DB_PATH + DB_NAME));
		FileUtil.makeDirectory(myContext, "Backup");
    	OutputStream myOutput = null;
    	String outFileName = Preferences.GetRootDirectory(myContext) + "/Backup/" + String.format(DB_BACKUP_NAME, Calendar.getInstance());
    	myOutput = new FileOutputStream(outFileName);
    	byte[] buffer = new byte[1024];
    	int length;
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	myOutput.flush();
    	myOutput.close();
    	myInput.close(); 
	}
	
	public void restoreDatabase() throws IOException{
	    //Open the backup as the input stream, before the database is deleted, so a missing backup keeps it
    	InputStream myInput = null;
		// Reads a fixed file under external storage, not the timestamped files that backupDataBase
		// writes.
		myInput = new FileInputStream(new File(Environment.getExternalStorageDirectory() + "/SelreRel/BINsBackup.db"));
    	String myPath = DB_PATH + DB_NAME;
    	// The old database is deleted and getReadableDatabase lets the helper create a fresh one.
    	// The backup bytes then overwrite the file at DB_PATH + DB_NAME.
    	myContext.deleteDatabase(myPath);
		this.getReadableDatabase();
    	OutputStream myOutput = null;
    	String outFileName = DB_PATH + DB_NAME;
    	myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();

		//Show all notes from the restored db
		Intent startPage = new Intent(Intent.ACTION_VIEW, Note.Notes.ALL_NOTES_URI);
		// After the copy, the all-notes view is started so the restored data is what the user sees
		// next.
		myContext.startActivity(startPage);
	}
	
	public void openDataBase() throws SQLException{
    	//Open the database
        String myPath = DB_PATH + DB_NAME;
    	// Leaves a read-write connection in myDataBase for the caller to use and close;
    	// resetDbConnection relies on this.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	@Override
	public synchronized void close() {
    	    // Closes the shared static connection as well as the helper's own, so closing any
    	    // instance also closes a connection another instance placed in myDataBase.
    	    if(myDataBase != null)
    		    myDataBase.close();
    	    super.close();
	}
	
	/**
	 * Empty because the helper version passed to the constructor is always 1, and schema changes
	 * come from the change scripts instead.
	 */
	@Override 
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {} 

	public List <db_change_script> parseDbChangeScripts(InputStream is){
		// One db_change_script object collects the child values of each item, and a copy of it is
		// added when the item's end tag is reached. The object is never cleared, so a child
		// missing from one item keeps the value set by an earlier item.
		final db_change_script currentDbChangeScript = new db_change_script();
		
		RootElement root = new RootElement("db_change_scripts");
		final List<db_change_script> parsedScripts = new ArrayList<db_change_script>();
		Element item = root.getChild("db_change_script");
		item.setEndElementListener(new EndElementListener() {
			public void end() {
				parsedScripts.add(currentDbChangeScript.copy());
			}
		});
		item.getChild("title").setEndTextElementListener(new EndTextElementListener() {
			public void end(String title) {
				currentDbChangeScript.setTitle(title);
			}
		});		
		item.getChild("version").setEndTextElementListener(new EndTextElementListener() {
			public void end(String version) {
				currentDbChangeScript.setVersion(version);
			}
		});
		item.getChild("step").setEndTextElementListener(new EndTextElementListener() {
			public void end(String step) {
				// A step that is not a plain integer throws NumberFormatException here, which the
				// catch below wraps in a RuntimeException.
				currentDbChangeScript.setStep(Integer.parseInt(step));
			}
		});
		item.getChild("precheck").setEndTextElementListener(new EndTextElementListener() {
			public void end(String precheck) {
				currentDbChangeScript.setPrecheck(precheck);
			}
		});		
		item.getChild("sql").setEndTextElementListener(new EndTextElementListener() {
			public void end(String sql) {
				currentDbChangeScript.setSql(sql);
			}
		});		
		item.getChild("rollback").setEndTextElementListener(new EndTextElementListener() {
			public void end(String rollback) {
				currentDbChangeScript.setRollback(rollback);
			}
		});
		item.getChild("created").setEndTextElementListener(new EndTextElementListener() {
			public void end(String created) {
				currentDbChangeScript.setCreated(created);
			}
		});
		
		try {
			// Parsing runs synchronously through the listeners above, so parsedScripts is complete
			// when this returns. Any parse failure is rethrown unchecked.
			Xml.parse(is, Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		return parsedScripts;
		
		
	}
	
	
	//Definitions for the Notes Table
	public static final String
		NOTES_ROWID = "_id",
		NOTES_USER_ID = "user_id",
		NOTES_TITLE = "title",
		NOTES_CONTENT = "content",
		NOTES_CATEGORY_ID = "category_id",
		NOTES_CREATED = "created",
		NOTES_CHANGED = "changed",
		NOTES_COLOR_ID = "color_id",
		NOTES_TYPE = "type",
		NOTES_NOTE_VERSION = "note_version",
		NOTES_CONTENT_SOURCE = "content_source",
		NOTES_IS_FAVORITE = "isFavorite",
		NOTES_IS_ENCRYPTED = "isEncrypted";
	
	//Array that represents all the notes table columns
	public static final String[] PROJECTION = new String[] {
		NOTES_ROWID, NOTES_TITLE, NOTES_CONTENT, NOTES_CATEGORY_ID, 
		NOTES_CREATED, NOTES_COLOR_ID, NOTES_CHANGED, NOTES_TYPE, 
		NOTES_NOTE_VERSION, NOTES_CONTENT_SOURCE, NOTES_IS_FAVORITE, NOTES_IS_ENCRYPTED
      };
	
	/**
	 * Holds the PROJECTION columns plus three more: root_owner_id after _id, and comments and
	 * pictures after type. It is for queries whose source provides those extra columns.
	 */
	public static final String[] VNOTES_PROJECTION = new String[] {
		NOTES_ROWID, "root_owner_id", NOTES_TITLE, NOTES_CONTENT, NOTES_CATEGORY_ID, 
		NOTES_CREATED, NOTES_COLOR_ID, NOTES_CHANGED, NOTES_TYPE, 
		"comments", "pictures", NOTES_NOTE_VERSION, NOTES_CONTENT_SOURCE, NOTES_IS_FAVORITE, NOTES_IS_ENCRYPTED
      };

//Definitions for the Categories Table
	public static final String
	CATEGORIES_ROWID = "_id",
	CATEGORIES_NAME = "name",
	CATEGORIES_COLOR_ID = "color_id",
	CATEGORIES_CREATED = "created";
	
	//Array that represents all the categories table columns
	public static final String[] CATEGORY_PROJECTION = new String[] {
		CATEGORIES_ROWID, CATEGORIES_NAME, CATEGORIES_COLOR_ID, 
		CATEGORIES_CREATED, "notes", "is_root"};

	//Definitions for the Colors Table
	public static final String
	COLORS_ROWID = "_id",
	COLORS_NAME = "name";

	//Array that represents all the color table columns
	public static final String[] COLOR_PROJECTION = new String[] {
		COLORS_ROWID, COLORS_NAME, "colorCode", "numberOfNotes"};
	
	//Definitions for the Tags Table
	public static final String
	TAGS_ROWID = "_id",
	TAGS_NAME = "name",
	TAGS_NUMBER_OF_NOTES = "numberOfNotes";

//	Array that represents all the tag table columns
	public static final String[] TAG_PROJECTION = new String[] {
		TAGS_ROWID, TAGS_NAME, TAGS_NUMBER_OF_NOTES};

//	Array that represents all the user table columns
	public static final String[] USER_PROJECTION = new String[] {
		"_id", "username", "password", 
		"email", "firstname", "lastname",
		"created", "changed"};
	
	/*
	 * Inserts an attachments record for a picture, owned by a note or by another attachment,
	 * then sets its owner_path. Returns the id of the new attachments record.
	 */
	public Integer insertAttachmentRecord(Integer owner_id, Integer picture_id){		
		long a_id;
		String query;
		// Uses the helper's writable connection and closes it at the end. The owner must be a
		// notes row of the active user, because an empty result makes getInt below throw.
		myDataBase = this.getWritableDatabase();
		Cursor c = myDataBase.rawQuery("select type from notes where _id = " + owner_id.toString() + " and user_id=" + prefs.GetActiveUserId().toString(), null);
		c.moveToFirst();
		Integer root_owner_id;
		
		if(c.getInt(c.getColumnIndex("type")) == 1) //Must be note
		{
			// For a note owner, the root is the note itself. Otherwise the root_owner_id of the
			// attachments row whose attachment_id equals owner_id is inherited.
			root_owner_id = owner_id;
		}else{
			//must be an attachment record, so get the root_owner_id for that record
			Cursor c1 = myDataBase.rawQuery("select root_owner_id from attachments where attachment_id = " + owner_id.toString() + " and user_id=" + prefs.GetActiveUserId().toString(), null);
			c1.moveToFirst();
			root_owner_id = c1.getInt(c1.getColumnIndex("root_owner_id"));
			c1.close();
		}
		c.close();
		ContentValues value = new ContentValues();
		value.put("owner_datastore", "android.provider.MediaStore.Images");
		value.put("owner_id", owner_id);
		value.put("attachment_type", 3);
		// picture_id is stored as attachment_id, the value that imagesTableBatchUpdateAsyncTask
		// later reads from vPictures and looks up as a MediaStore image id.
		value.put("attachment_id", picture_id);
		value.put("created", String.valueOf(FORMATTER.format(new Date())));
		value.put("changed", String.valueOf(FORMATTER.format(new Date())));
		value.put("root_owner_id", root_owner_id);
		value.put("user_id", prefs.GetActiveUserId().toString());
		
		// insert returns the new rowid, or -1 on failure, and that id is what the method returns
		// after the int cast.
		a_id = myDataBase.insert("attachments", null, value);
		// Reads the new row back to get its owner_id, which is the owner_id just inserted.
		Cursor c3 = myDataBase.rawQuery("select owner_id, owner_path from attachments where _id = " + a_id + " and user_id=" + prefs.GetActiveUserId().toString(), null);
		c3.moveToFirst();

		Integer nOwner_id = c3.getInt(c3.getColumnIndexOrThrow("owner_id"));
		c3.close();
		// owner_path is inherited from an attachments row whose attachment_id is the owner. When
		// there is none, it becomes the root id plus a slash; for example, a picture on note 42
		// gets "42/".
		query = "select owner_path from attachments where attachment_id = " + nOwner_id + " and user_id=" + prefs.GetActiveUserId().toString();
		Cursor rC;
		rC = myDataBase.rawQuery(query, null);
		String nOwner_path;
		if (rC.moveToFirst()) {
			nOwner_path = rC.getString(rC.getColumnIndexOrThrow("owner_path"));
		}else{
			nOwner_path = String.valueOf(root_owner_id) + "/";
		}
		rC.close();
		
		ContentValues owner_path_values = new ContentValues();
		owner_path_values.put("owner_path", nOwner_path);
		// The new row's id is bound as an argument, while the user id is concatenated into the
		// where clause.
		myDataBase.update("attachments", owner_path_values, "_id = ? and user_id=" + prefs.GetActiveUserId().toString(), new String[] {String.valueOf(a_id)});
		myDataBase.close();

		return (int)a_id;
	}
	
	public Integer deleteAttachmentRecord(Integer owner_id, Integer attachment_id){
		// Returns the number of rows removed, which is 0 when no row of the active user links that
		// owner and attachment.
		Integer count = 0;
		myDataBase = this.getWritableDatabase();
		count = myDataBase.delete("attachments", "owner_id = ? and attachment_id = ? and user_id=" + prefs.GetActiveUserId().toString(), new String[] { owner_id.toString(), attachment_id.toString() });
		myDataBase.close();
		return count;
	}
	
	public void resetDbConnection(){
		// Leaves a fresh read-write connection in myDataBase, opened by openDataBase after cleanup
		// closes the old one.
		Log.i(LOG_TAG, "resetting database connection (close and re-open).");
		cleanup();
		openDataBase();
	}
	
    public void cleanup() {
        // Closes the connection only if it is open, then asks SQLite to release memory it does not
        // need.
        if(myDataBase != null && myDataBase.isOpen())
        	myDataBase.close();
        SQLiteDatabase.releaseMemory();
    }
    
    public void tagsTableBatchUpdate(Boolean deleteAllPreviousEntries){
		List<String> tagList;
		Integer tagsAdded = 0, tag_membersAdded = 0;
    	// Rebuilds tag data from every note of the active user whose content_source contains '#'.
    	// All work runs on the helper's writable connection, which the finally block closes even
    	// after a failure.
    	try {
    		myDataBase = this.getWritableDatabase();
    		// These deletes have no where clause, so they clear tags and tag_members for every
    		// user_id. The rebuild below reads only the active user's notes.
    		if(deleteAllPreviousEntries){
    			myDataBase.delete("tag_members", null, null);
    			myDataBase.delete("tags", null, null);
    		}
			Cursor notesCursor = myDataBase.rawQuery("select _id, content_source from vAllNotes where content_source like '%#%' and user_id=" + prefs.GetActiveUserId().toString(), null);
			if(notesCursor.moveToFirst()) {
				do {
					Integer noteId = notesCursor.getInt(notesCursor.getColumnIndex("_id"));
					tagList = new ArrayList<String>();
					// The pattern matches '#' followed by any word characters, so "buy #milk,
					// #eggs #" yields "#milk", "#eggs" and "#". A numeric entity such as &#39; in
					// the text also matches, as "#39".
					Pattern regex = Pattern.compile("(#\\w*)", Pattern.CASE_INSENSITIVE);
					Matcher regexMatcher = regex.matcher(notesCursor.getString(notesCursor.getColumnIndex("content_source")));
					while (regexMatcher.find()) {
						tagList.add(Html.fromHtml(regexMatcher.group()).toString().trim());
					}
					
					for(String x : tagList) {
						String tagName = x.replace("#", "");
						Integer tagId;
						
						// Removing '#' leaves an empty name for a lone '#', which this check
						// skips.
						if(tagName.length() > 0){
							// Tags are matched per user by exact name. When none matches, a new
							// tag is inserted and its rowid is used.
							Cursor c = myDataBase.rawQuery("select _id from tags where name = ? and user_id=" + prefs.GetActiveUserId().toString() , new String[] {tagName});
							if(c.moveToFirst()) {
								tagId = c.getInt(c.getColumnIndex("_id"));
							}else{
								ContentValues t_values = new ContentValues();
								t_values.put("name", tagName);
								t_values.put("created", String.valueOf(FORMATTER_WITH_SECONDS.format(new Date())));
								t_values.put("user_id", prefs.GetActiveUserId().toString());
								Long t_id = myDataBase.insert("tags", null, t_values);
								tagId = t_id.intValue();
								tagsAdded += 1;
							}
							c.close();
					        //insert the tag_members record
							ContentValues m_values = new ContentValues();
							m_values.put("tag_id", tagId);
							m_values.put("note_id", noteId);
							m_values.put("created", String.valueOf(FORMATTER_WITH_SECONDS.format(new Date())));
							m_values.put("user_id", prefs.GetActiveUserId().toString());
							// A membership row is inserted for every occurrence, with no check for
							// an existing pair. A tag written twice in one note, or a rerun
							// without deleting, therefore adds further rows unless the schema
							// rejects them. insert returns -1 on failure, and the count skips
							// those.
							Long m_id = myDataBase.insert("tag_members", null, m_values);
					        if(m_id > 0){ 
					        	tag_membersAdded += 1;
					        }
						}
					}
				}while (notesCursor.moveToNext());
			}
			notesCursor.close();

		}catch (Throwable t) {
		    Log.e(LOG_TAG, t.getMessage(), t);
		}finally{
			myDataBase.close();
		}    	    	
    }

    public Integer updateTags(SQLiteDatabase db, Integer noteId, String content){
		List<String> tagList;
		Integer tagsAdded = 0, tag_membersAdded = 0;

    	// Works on the caller's connection and leaves it open. The note's memberships for the
    	// active user are removed first, rebuilt from content with the same matching as
    	// tagsTableBatchUpdate, and then the active user's tags left with no members are deleted.
    	// Returns the number of new tag rows: content "#a #b #a" with only tag a existing returns
    	// 1. A failure is logged and the count so far is returned.
    	try {
			tagList = new ArrayList<String>();
			Pattern regex = Pattern.compile("(#\\w*)", Pattern.CASE_INSENSITIVE);
	    	Matcher regexMatcher = regex.matcher(content);
	    	while (regexMatcher.find()) {
				tagList.add(Html.fromHtml(regexMatcher.group()).toString().trim());
	    	}

            db.delete("tag_members", "note_id = ? and user_id=" + prefs.GetActiveUserId().toString(), new String[] { String.valueOf(noteId) });
	    	
			for(String x : tagList) {
				String tagName = x.replace("#", "");
				Integer tagId;
				
				if(tagName.length() > 0){
					Cursor c = db.rawQuery("select _id from tags where name = ? and user_id=" + prefs.GetActiveUserId().toString() , new String[] {tagName});
					
					if(c.moveToFirst()) {
						tagId = c.getInt(c.getColumnIndex("_id"));
					}else{
						ContentValues t_values = new ContentValues();
						t_values.put("name", tagName);
						t_values.put("created", String.valueOf(FORMATTER_WITH_SECONDS.format(new Date())));
						t_values.put("user_id", prefs.GetActiveUserId().toString());
						Long t_id = db.insert("tags", null, t_values);
						tagId = t_id.intValue();
						tagsAdded += 1;
					}
					c.close();
			        //insert the tag_members record
					ContentValues m_values = new ContentValues();
					m_values.put("tag_id", tagId);
					m_values.put("note_id", noteId);
					m_values.put("created", String.valueOf(FORMATTER_WITH_SECONDS.format(new Date())));
					m_values.put("user_id", prefs.GetActiveUserId().toString());
					Long m_id = db.insert("tag_members", null, m_values);
			        if(m_id > 0){ 
			        	tag_membersAdded += 1;
			        }
				}
			}
			
			// The subquery counts memberships of all users for each tag. Only the active user's
			// tags with a count of 0 are deleted.
			String query = "delete from tags where (select count(tag_members._id) from tag_members where tag_members.tag_id = tags._id) = 0 and user_id=" + prefs.GetActiveUserId().toString();
			db.execSQL(query);

		}catch (Throwable t) {
		    Log.e(LOG_TAG, t.getMessage(), t);
		}
		
		return tagsAdded;
    }
    
    /**
     * Does the work of tagsTableBatchUpdate on a background thread, with a progress dialog and a
     * result toast. The Boolean argument says whether all tag rows are cleared first, and the
     * result list holds tags added, then tag_members added.
     */
    public class tagsTableBatchUpdateAsyncTask extends AsyncTask<Boolean, ArrayList<Integer>, ArrayList<Integer>> {
		private final ProgressDialog dialog = new ProgressDialog(mCallingActivity);
		
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Updating tags ...");
			this.dialog.show();
		}
		
		@Override
		protected ArrayList<Integer> doInBackground(Boolean... deleteAllPreviousEntries) {
			Integer tagsAdded = 0, tag_membersAdded = 0;
			ArrayList<Integer> resultNumbers = new ArrayList<Integer>();
			ArrayList<Integer> progressNumbers = new ArrayList<Integer>();

			try {
				myDataBase = getWritableDatabase();
				// Only the first argument is read, so execute must be called with at least one
				// Boolean.
				if(deleteAllPreviousEntries[0]){
	    			myDataBase.delete("tag_members", null, null);
	    			myDataBase.delete("tags", null, null);
	    		}
				Cursor notesCursor = myDataBase
						.rawQuery(
								"select _id, content_source from vAllNotes where content_source like '%#%' and user_id=" + prefs.GetActiveUserId().toString(),
								null);

				if (notesCursor.moveToFirst()) {
					// Progress is posted as [total notes, current index]. The same list object is
					// published each time and changed in place, so the UI thread may read a later
					// index than the one posted. The counter is posted before it is incremented,
					// so five notes show 0 to 4 of 5.
					progressNumbers.add(notesCursor.getCount());
					progressNumbers.add(0);
					publishProgress(progressNumbers);
					Integer progressCounter = 0;
					do {
						progressNumbers.set(1, progressCounter++);
						publishProgress(progressNumbers);
						Integer noteId = notesCursor.getInt(notesCursor
								.getColumnIndex("_id"));
						List<String> tagList;
						tagList = new ArrayList<String>();
						Pattern regex = Pattern.compile("(#\\w*)",
								Pattern.CASE_INSENSITIVE);
						Matcher regexMatcher = regex.matcher(notesCursor
								.getString(notesCursor
										.getColumnIndex("content_source")));
						while (regexMatcher.find()) {
							tagList.add(Html.fromHtml(regexMatcher.group())
									.toString().trim());
						}

						for (String x : tagList) {
							String tagName = x.replace("#", "");
							Integer tagId;

							if (tagName.length() > 0) {
								Cursor c = myDataBase
										.rawQuery(
												"select _id from tags where name = ? and user_id=" + prefs.GetActiveUserId().toString(),
												new String[] { tagName });
								if (c.moveToFirst()) {
									tagId = c.getInt(c.getColumnIndex("_id"));
								} else {
									ContentValues t_values = new ContentValues();
									t_values.put("name", tagName);
									// Tags created here get a timestamp without seconds from
									// FORMATTER, whereas tagsTableBatchUpdate and updateTags use
									// FORMATTER_WITH_SECONDS.
									t_values.put("created", String
											.valueOf(FORMATTER
													.format(new Date())));
									t_values.put("user_id", prefs.GetActiveUserId().toString());
									Long t_id = myDataBase.insert("tags", null,
											t_values);
									tagId = t_id.intValue();
									tagsAdded += 1;
								}
								c.close();
								// insert the tag_members record
								ContentValues m_values = new ContentValues();
								m_values.put("tag_id", tagId);
								m_values.put("note_id", noteId);
								m_values.put("created", String
										.valueOf(FORMATTER_WITH_SECONDS
												.format(new Date())));
								m_values.put("user_id", prefs.GetActiveUserId().toString());
								Long m_id = myDataBase.insert("tag_members",
										null, m_values);
								if (m_id > 0)
									tag_membersAdded += 1;
							}
						}
					} while (notesCursor.moveToNext());
				}
				notesCursor.close();

			} catch (Throwable t) {
				Log.e(LOG_TAG, t.getMessage(), t);
			} finally {
				myDataBase.close();
			}
			
			resultNumbers.add(tagsAdded);
			resultNumbers.add(tag_membersAdded);
			
			return resultNumbers;

		}
		
		@Override
		protected void onProgressUpdate(ArrayList < Integer > ... values) {
			// Index 1 is the current note and index 0 the total, matching the order in which
			// doInBackground adds them.
			this.dialog.setMessage("Checking " + values[0].get(1) + " of " + values[0].get(0) + " tagged notes");
		}
		
		@Override
		protected void onPostExecute(ArrayList<Integer> resultNumbers) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			Context context = myContext;
			CharSequence text = "Tags added: " + String.valueOf(resultNumbers.get(0)) + " - tag_members added: " + String.valueOf(resultNumbers.get(1));
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
		}
	}
    
    /**
     * Replaces the database file with a chosen backup file on a background thread. The result is
     * null on success or an error message otherwise, and on success the process is ended so the
     * next start opens the imported file.
     */
    public class importDatabaseTask extends AsyncTask < String, Void, String > {
		private final ProgressDialog dialog = new ProgressDialog(myContext);
		
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Importing database...");
			this.dialog.show();
		}
		
		@Override
		protected String doInBackground(String... backupFile) {
			String errMsg = null;
			String myPath = DB_PATH + DB_NAME;
			// Only the first path argument is used.
			File db = new File(backupFile[0]);
			if (!db.exists()) {
				errMsg = "Database - " + backupFile[0].toString() + " - backup file does not exist, cannot import.";
				return errMsg;
			}
			if (!db.canRead()) {
				errMsg = "Database backup file exists, but is not readable, cannot import.";
				return errMsg;
			}
			// the current database goes only once the picked file can replace it
			myContext.deleteDatabase(myPath);

			// If a file still exists at DB_PATH + DB_NAME after deleteDatabase, it is deleted
			// directly. An empty file is then created and filled from the backup by
			// FileUtil.copyFile.
			File dbFile = new File(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME);
			if (dbFile.exists()) {
				Boolean fileDeleted = dbFile.delete();
				Log.i(LOG_TAG, "fileDeleted: " + fileDeleted);
			}

			try {
				Boolean newFileCreated = dbFile.createNewFile();
				Log.i(LOG_TAG, "newFileCreated: " + newFileCreated);
				// Now copy from the backup file to the db file
				FileUtil.copyFile(db, dbFile);
			} catch (IOException e) {
				// An IOException becomes the returned message, so onPostExecute reports failure;
				// by then the old database has already been deleted.
				errMsg = e.getMessage();
				Log.e(LOG_TAG, e.getMessage(), e);
			}

			return errMsg;
		}
		
		@Override
		protected void onPostExecute(String errMsg) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (errMsg == null) {
				Toast.makeText(myContext, "Import successful! Please restart the application ... ", Toast.LENGTH_LONG).show();
				System.exit(0);
				myContext.startActivity(new Intent(myContext, dashboard.class));
			} else {
				Toast.makeText(myContext, "Import failed - " + errMsg, Toast.LENGTH_LONG).show();

			}
		}
		
	}
    
    /**
     * Refreshes picture metadata in attachments from MediaStore on a background thread for every
     * vPictures row of the active user. Progress is shown as [total, current index] in the same
     * way as the tag task.
     */
    public class imagesTableBatchUpdateAsyncTask extends AsyncTask < Boolean, ArrayList < Integer > , ArrayList < Integer > > {
		private final ProgressDialog dialog = new ProgressDialog(mCallingActivity);
		
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Updating image data ...");
			this.dialog.show();
		}
		
		@Override
		protected ArrayList < Integer > doInBackground(Boolean... params) {
			Integer tagsAdded = 0, tag_membersAdded = 0;
			ArrayList < Integer > resultNumbers = new ArrayList < Integer > ();
			ArrayList < Integer > progressNumbers = new ArrayList < Integer > ();

			try {
				myDataBase = getWritableDatabase();
				Cursor imagesCursor = myDataBase.rawQuery("select _id, attachment_id from vPictures where user_id=" + prefs.GetActiveUserId().toString(), null);
				if (imagesCursor.moveToFirst()) {
					Log.i(LOG_TAG + " image update", "Found " + String.valueOf(imagesCursor.getCount()) + " images to update ...");
					progressNumbers.add(imagesCursor.getCount());
					progressNumbers.add(0);
					publishProgress(progressNumbers);
					Integer progressCounter = 0;
					do {
						progressNumbers.set(1, progressCounter++);
						publishProgress(progressNumbers);
						// Each row's attachment_id is taken as a MediaStore image _id. The path,
						// display name, size, MIME type and title of that image are copied into
						// the attachments row with this _id.
						Integer attachmentId = imagesCursor.getInt(imagesCursor.getColumnIndex("_id"));
						Integer imageId = imagesCursor.getInt(imagesCursor.getColumnIndex("attachment_id"));
						String[] projection = {
							MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.TITLE
						};
						// The query runs through mCallingActivity.managedQuery, so that field must
						// hold an activity while the task runs.
						Cursor imagesCursor2 = mCallingActivity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media._ID + " = " + imageId, null, null);

						if (imagesCursor2.moveToFirst()) {
							String mImageLocation = imagesCursor2.getString(imagesCursor2.getColumnIndex(MediaStore.Images.Media.DATA));
							String mImageDisplayName = imagesCursor2.getString(imagesCursor2.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
							Integer mImageSize = imagesCursor2.getInt(imagesCursor2.getColumnIndex(MediaStore.Images.Media.SIZE));
							String mImageMimeType = imagesCursor2.getString(imagesCursor2.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
							String mImageTitle = imagesCursor2.getString(imagesCursor2.getColumnIndex(MediaStore.Images.Media.TITLE));
							String upgradeSQL = "update [attachments] set [_data] = ?, [_size] = ?, ";
							upgradeSQL += "[_display_name] = ?, [mime_type] = ?, [title] = ? where [_id] = " + attachmentId + " and user_id=" + prefs.GetActiveUserId().toString();

							// The metadata values are bound arguments, while the row id and user
							// id are concatenated. While mLocked is set, the row is skipped and
							// not retried.
							if (!mLocked) {
								mLocked = true;
								try {
									myDataBase.execSQL(upgradeSQL, new Object[] {mImageLocation, mImageSize, mImageDisplayName, mImageMimeType, mImageTitle});
								} catch (Exception e) {
									Log.e(LOG_TAG + " image update", e.getMessage());
								}
								mLocked = false;
							}

						} else {
							// An image id with no MediaStore row is only logged, and its
							// attachments row keeps its old values.
							Log.i(LOG_TAG + " image update", "Error with imageId: " + imageId);
						}
						imagesCursor2.close();
					} while (imagesCursor.moveToNext());
				}
				imagesCursor.close();

			} catch (Throwable t) {
				Log.e(LOG_TAG, t.getMessage(), t);
			} finally {
				myDataBase.close();
			}

			resultNumbers.add(tagsAdded);
			resultNumbers.add(tag_membersAdded);

			return resultNumbers;

		}
		
		@Override
		protected void onProgressUpdate(ArrayList < Integer > ... values) {
			this.dialog.setMessage("Updating " + values[0].get(1) + " of " + values[0].get(0) + " images");
		}
		
		@Override
		protected void onPostExecute(ArrayList < Integer > resultNumbers) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

		}
	}
}
