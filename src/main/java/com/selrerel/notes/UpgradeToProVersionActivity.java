/*
 * Upgrade screen that offers two ways to get the license package. The first downloads the APK over
 * HTTP into a folder on external storage and then asks the system package installer to open it.
 * The second opens the store listing, falling back to the web page when no app handles the store
 * scheme. The options-menu cancel item and the back key both end the screen with RESULT_CANCELED.
 * Usage tracking follows the same start, dispatch and stop pattern as the other activities.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selrerel.notes.utils.UsageTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeToProVersionActivity extends Activity implements View.OnClickListener {
	
	
	private static final String LOG_TAG = "b-noted: UpgradeToProVersionActivity";
	
	/**
	 * OPTION_MENU and MENU_HELP share a value without clashing, because one is compared with the
	 * group id and the other with the item id.
	 */
	private static final int OPTION_MENU = Menu.FIRST;
	private static final int MENU_HELP = Menu.FIRST;
	private static final int MENU_CANCEL = Menu.FIRST + 1;
	
	private static final int CONTEXT_MENU = OPTION_MENU + 1;
	
	private Button DownloadBLicensedButton;
	
	private TextView AboutTextViewBPro;
	
	public String mResultString;
	
	private Button btnBuyViaAndroidMarket;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		BiNApplication.checkLogin(this);
		UsageTracker.startNewSession(this, this); 
		
		setContentView(R.layout.upgrade_window);
		
		AboutTextViewBPro = (TextView) findViewById(R.id.AboutTextViewBPro);
		// Linkify turns web addresses, e-mail addresses and phone numbers in the about text into
		// tappable links.
		Linkify.addLinks(AboutTextViewBPro, Linkify.ALL);
		DownloadBLicensedButton = (Button) findViewById(R.id.DownloadBLicensedButton);
		DownloadBLicensedButton.setOnClickListener(new View.OnClickListener(){

            // The download runs inside the click handler itself, and the install prompt starts
            // only after the whole file has been written.
            public void onClick(View v) {
               try{
            	   	// download the license package and prompt to install it
                	String apkUrl = "https://downloads.example/bLicensed.apk";
                   
                   	String apkName = "bLicensed.apk";
                   	
                    URL url = new URL(apkUrl);
                    HttpURLConnection c = (HttpURLConnection) url.openConnection();
                    c.setRequestMethod("GET");
                    c.setDoOutput(true);
                    c.connect();

                    String PATH = Environment.getExternalStorageDirectory() + "/SelreRel/b-licensed/apk/";
                    File file = new File(PATH);
                    // mkdirs creates any missing parent folders. Its result is ignored, so an
                    // existing folder is reused.
                    file.mkdirs();
                    File outputFile = new File(file, apkName);
                    // Opening the stream truncates an existing file, so a repeated download
                    // replaces the older copy.
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    
                    InputStream is = c.getInputStream();

                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    // Copies in chunks of up to 1024 bytes until read returns -1. A 2500-byte
                    // file, for example, could be written as 1024, 1024 and 452 bytes.
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                    fos.close();
                    is.close();
                  
                    // Rebuilds the same path the file was written to. The package-archive MIME
                    // type routes the intent to the system installer.
                    Intent promptInstall = new Intent(Intent.ACTION_VIEW)
                    	.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory()
        					+ "/SelreRel/b-licensed/apk/" + apkName)), "application/vnd.android.package-archive");
                    startActivity(promptInstall);
               } 
               catch (IOException e)
               {
            	   // Only IOException is reported, as a long toast.
            	   Toast.makeText(getApplicationContext(), R.string.BPro_install_error, Toast.LENGTH_LONG).show();
               }
            }
		});

		btnBuyViaAndroidMarket = (Button) findViewById(R.id.BuyViaAndroidMarket);
		btnBuyViaAndroidMarket.setOnClickListener(new View.OnClickListener() {
			
			
	    	public void onClick(View v) {
	    	// android market app url
	    	Intent i=new Intent(Intent.ACTION_VIEW);
	        // When no app handles the market scheme, startActivity throws
	        // ActivityNotFoundException, and the catch retries the same intent with the web
	        // address.
	        try
	        {
	            i.setData(Uri.parse("market://details?id=com.selrerel.licenses"));
	            startActivity(i);
	        }
	        catch (Exception e)
	        {
	            //android market website url
	            i.setData(Uri.parse("https://market.android.com/details?id=com.selrerel.licenses"));
	            startActivity(i);
	            e.printStackTrace();
	        }
	    	}
	    });
	}
	
	/**
	 * Left empty because both buttons get their own anonymous listeners in onCreate.
	 */
	public void onClick(View v) {
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Only items in group OPTION_MENU are handled. Cancel sets RESULT_CANCELED and finishes,
		// and every other item falls through to false.
		switch (item.getGroupId()) {
			case OPTION_MENU:
				switch (item.getItemId()) {
					case MENU_HELP:
						
			            return true;
					case MENU_CANCEL:
			            setResult(RESULT_CANCELED);
			            finish();
			            return false;
				} 
				break;
		} 
		return false;
	}
	
	private void showToast(String msg) {
		Toast error = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		error.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// "/BPro_UpgradeDialog" is the page path reported to the usage tracker
		UsageTracker.trackPageView(getBaseContext(), "/BPro_UpgradeDialog");
        UsageTracker.dispatch(getBaseContext());
        // Repeats the login check from onCreate each time the screen comes back to the front.
        BiNApplication.checkLogin(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// flush pending tracking data
		UsageTracker.dispatch(getBaseContext());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UsageTracker.stopSession(getBaseContext());
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, which already finishes the activity.
		setResult(RESULT_CANCELED);
        finish();
	}
}
