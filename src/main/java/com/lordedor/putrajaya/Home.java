/*
 * Hosts one WebView screen whose page is switched from a sliding side menu. onCreate wires the
 * views, builds the SlidingMenu and adds or reattaches a retained menu fragment, then loads the
 * bundled home page. When a menu row is clicked, SlidingMenuFragmentX reads the row's numeric id
 * and calls back into the owning Home activity. It either loads a page through UpdateKonten and
 * swaps the header texts, or starts a share or the exit dialog, and then toggles the menu.
 * UpdateKonten reinstalls the page clients on each call, so progress, errors and upload requests
 * reach the activity's progress bar, error button and mUploadMessage. A file picked for an upload
 * comes back through onActivityResult, which hands a Uri to the stored callback once and then
 * clears it.
 */
package com.lordedor.putrajaya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint warning for the JavaScript that UpdateKonten enables.
 */
@SuppressLint("SetJavaScriptEnabled")
public class Home extends Activity{

	
	/**
	 * Lets onCreate find the retained menu fragment after the activity is recreated, so it does
	 * not add a second copy.
	 */
	private static final String TAG_TASK_FRAGMENT = "task_fragment";
	/**
	 * Request code shared by every chooser launch and by the check in onActivityResult.
	 */
	private static final int FILECHOOSER_RESULTCODE   = 1;
	private WebView Konten;
	private ImageView  IVBlackTrans;
	private ProgressBar PBS;
	private SlidingMenu SM ;
	private SlidingMenuFragmentX  fragment;
	/**
	 * Pending upload callback. Each openFileChooser overload sets it, and onActivityResult
	 * consumes it and sets it back to null; null means no upload is waiting.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * TVJudul is the title for web pages; TVJudulHome and TVKetHome are shown only for the Home
	 * row (101).
	 */
	private TextView TVJudul,TVJudulHome,TVKetHome;
	private ImageButton BTError;
	
	@Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.home_layout);
         Konten = (WebView) findViewById(R.id.WVKontent);
         IVBlackTrans = (ImageView) findViewById(R.id.IVBlackTrans);
         PBS = (ProgressBar) findViewById(R.id.PBS);
         // Starts hidden; onProgressChanged shows it while a page loads.
         PBS.setVisibility(View.GONE);
         BTError = (ImageButton) findViewById (R.id.BTError);
         BTError.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Retries only when a network is reported. Otherwise the button stays visible and
				// the click does nothing.
				if(isOnline()){
	        		Konten.reload();
	        		BTError.setVisibility(View.GONE);
	        	}
			}
		});
         
         RelativeLayout head = (RelativeLayout) findViewById(R.id.inc_head);
         TVJudul = (TextView)head.findViewById(R.id.TVJudul);
         TVJudulHome = (TextView)head.findViewById(R.id.TVJudulHome);
         TVKetHome = (TextView)head.findViewById(R.id.TVKetHome);
         
         TVJudul.setText("Bengkel Maju Motor");
         
         ImageButton BTLogo = (ImageButton) head.findViewById(R.id.BTLogo);
         BTLogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SM.toggle();
				
			}
		});
         
         
         // The two fades only drive the dim overlay: fade-in makes it visible as it starts and
         // fade-out hides it as it ends, so the overlay covers the content while the menu is open.
         final Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        	fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
        			
        			@Override
        			public void onAnimationStart(Animation animation) {
        				IVBlackTrans.setVisibility(View.VISIBLE);
        			}
        			
        			@Override
        			public void onAnimationRepeat(Animation animation) {
        				
        			}
        			
        			@Override
        			public void onAnimationEnd(Animation animation) {
        			}
        		});
        	
           final Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
           		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
       			
           			@Override
           			public void onAnimationStart(Animation animation) {
           			}
           			
           			@Override
           			public void onAnimationRepeat(Animation animation) {
           				
           			}
           			
           			@Override
           			public void onAnimationEnd(Animation animation) {
           				IVBlackTrans.setVisibility(View.GONE);
           			}
           		});
         
 		FragmentManager fm = getFragmentManager();
 		// Because the fragment calls setRetainInstance, this lookup can return the old instance
 		// after recreation; it is then reattached with replace instead of add.
 		fragment = (SlidingMenuFragmentX) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
 		if (fragment == null) {
 			fragment = new SlidingMenuFragmentX();
 			fm.beginTransaction().add(R.id.slidingmenu , fragment,TAG_TASK_FRAGMENT).commit();
 		}
 		else {
   			fm.beginTransaction().replace(R.id.slidingmenu, fragment,TAG_TASK_FRAGMENT).commit();
 		}
 		

 		
		SM = new SlidingMenu(this);
		SM.setMode(SlidingMenu.LEFT);
		SM.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		SM.setShadowWidthRes(R.dimen.shadow_width);
		SM.setShadowDrawable(R.drawable.shadow);
		// Leaves 140 pixels of the content showing beside the open menu.
		SM.setBehindOffset(140);
		SM.setFadeEnabled(true);
		SM.setFadeDegree(0.65f);
		// SLIDING_CONTENT moves the content view set by setContentView into the sliding layer, so
		// this call has to follow setContentView.
		SM.attachToActivity(this,SlidingMenu.SLIDING_CONTENT);
		SM.setMenu(R.layout.slidingmenu);

		// The open and close listeners start the overlay fades defined above.
		SM.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			
			@Override
			public void onOpen() {
				IVBlackTrans.startAnimation(fadeInAnimation);
			}
		});
		
		
		SM.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			
			@Override
			public void onClose() {
				IVBlackTrans.startAnimation(fadeOutAnimation);
			}
		});
		
 		// This first load does not go through UpdateKonten, so no WebViewClient or WebChromeClient
 		// is set yet and JavaScript keeps its default until a menu row is clicked.
 		Konten.loadUrl("file:///android_asset/home.html");
	

     }

	 		
 	/**
 	 * Counts a network that is still connecting as online; returns false when there is no active
 	 * network at all.
 	 */
 	public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
	
 	
 	private void UpdateKonten(String URL){
 		// Each call replaces both clients and reapplies the settings before loading, so every page
 		// gets the same handling.
 		Konten.setWebChromeClient(new WebChromeClient() {
 			
 			// fungsi ini untuk membuat progress sesuai dengan progress webpage
 			public void onProgressChanged(WebView view, int progress) {
 				// Shows the bar on the first report below 100 while it is hidden, and hides it
 				// only at exactly 100. For example, 30 shows it, 80 leaves it shown and 100 hides
 				// it.
 				if (progress < 100 && PBS.getVisibility() ==  ProgressBar.GONE) {
 					PBS.setVisibility(ProgressBar.VISIBLE);
 				}
 				if (progress == 100) {
 					PBS.setVisibility(ProgressBar.GONE);
 				}
 			}
 			
 			//fungsi ini buat upload file
 		    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These overloads are not part of the public WebChromeClient API, so they carry no
                // @Override. Each one stores the callback and opens a chooser whose result returns
                // to onActivityResult with FILECHOOSER_RESULTCODE.
                Home.this.mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Home.this.startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );

           }

           public void openFileChooser( ValueCallback uploadMsg, String acceptType ) {
                  Home.this.mUploadMessage = uploadMsg;
                  Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                  i.addCategory(Intent.CATEGORY_OPENABLE);
                  // This overload accepts any MIME type; the other two limit the chooser to
                  // images.
                  i.setType("*/*");
                  Home.this.startActivityForResult( Intent.createChooser( i, "File Browser" ), FILECHOOSER_RESULTCODE );
           }
        
           public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
               Home.this.mUploadMessage = uploadMsg;  
               Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
               i.addCategory(Intent.CATEGORY_OPENABLE);  
               i.setType("image/*");  
               Home.this.startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );

           }
           
           //kalau error munculkan tombol
           public void onReceivedError(WebChromeClient view, int errorCode, String description, String failingUrl) {
 				Log.i("WEB_VIEW_TEST", "error code:" + errorCode);
 				BTError.setVisibility(View.VISIBLE);  
           }
           
           
 		});

 		Konten.setWebViewClient(new WebViewClient() {
 			
 			
 		    @Override
 		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
 		        // Loads every link inside this WebView, and returning true stops the platform from
 		        // handling the link elsewhere.
 		        view.loadUrl(url);
 		        return true;
 		    }
 		    
 		  //kalau error munculkan tombol
 		  @Override
 		  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
 				Log.i("WEB_VIEW_TEST", "error code:" + errorCode);
 				// Shows the retry button; its click handler reloads the page once a network is
 				// reported.
 				BTError.setVisibility(View.VISIBLE);  
            }
 		});
 		
 		Konten.getSettings().setJavaScriptEnabled(true);
 		Konten.getSettings().setLoadWithOverviewMode(true);
 		Konten.getSettings().setUseWideViewPort(true);
 		
 		// Both branches load the URL; when offline, the retry button is also shown right away.
 		if (isOnline()) {
 			Konten.loadUrl(URL);
 		}
 		else{
 			Konten.loadUrl(URL);
 			BTError.setVisibility(View.VISIBLE);  
 		}
 	}
	 	
 	//fungsi mengeluarkan aplikasi
 	private void FungsiExit(){
 		AlertDialog.Builder alertDialogExit = new AlertDialog.Builder(Home.this);
		alertDialogExit.setMessage("Tutup aplikasi Bengkel Maju Motor?");
		// Only the positive button finishes the activity; the negative one just dismisses the
		// dialog.
		alertDialogExit.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int which) {
		    	finish();
		    }
		});
		alertDialogExit.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int which) {
		        dialog.cancel();
		    }	    
		});
		alertDialogExit.show();
 	}
 	

 	// fungsi file chooser kalau upload gambar
 	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
            if(requestCode==FILECHOOSER_RESULTCODE)
            {
                  // With no pending callback the result is dropped and nothing is cleared.
                  if (null == mUploadMessage)
                         return;
                  // A cancelled pick or an empty result gives null, which is still passed on so
                  // the page learns that no file was chosen.
                  Uri result = intent == null || resultCode != RESULT_OK ? null
                                : intent.getData();
                  if(result!=null){
                         String filePath="";
                         // A content Uri is turned into a file path by reading the MediaStore DATA
                         // column of the first row returned.
                         if ("content".equals(result.getScheme())) {  
                                Cursor cursor = getContentResolver().query(result, new String[] { android.provider.MediaStore.Images.ImageColumns.DATA }, null, null, null);  
                                cursor.moveToFirst();  
                                filePath = cursor.getString(0);
                                cursor.close();
                         }
                         else
                         {
                                filePath = result.getPath();
                         }
                         Uri myUri = filePath == null ? result : Uri.fromFile(new File(filePath));
                         mUploadMessage.onReceiveValue(myUri);
                  }
                  else{
                         mUploadMessage.onReceiveValue(result);
                  }
            // Clearing the field makes the callback fire at most once per chooser request.
            mUploadMessage = null;
                  
            }
    }
 	
 	//fungsi kalau menekan tombol back dan munculkan menu
 	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu are always reported as handled; every other key goes to the default
		// handling.
		boolean isTakenCare = true;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) // jika Tombol Back ditekan
		{
			// Back closes an open menu first, and asks about exiting only when the menu is closed.
			if(SM.isMenuShowing()){
				SM.toggle();
			}else {
 				FungsiExit();		
			}
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU )
		{
			SM.toggle();
		}
		 else
		{
			isTakenCare = super.onKeyDown(keyCode, event);
		}
		return isTakenCare;

	}

 	
	/**
	 * Declared static so the framework can recreate it. It reaches its host through getActivity
	 * cast to Home, so it can only be hosted by Home.
	 */
	public static class SlidingMenuFragmentX extends Fragment  
	implements ExpandableListView.OnChildClickListener{
	
	
		private ExpandableListView sectionListView;
		
			 
		 @Override
		   public void onCreate(Bundle savedInstanceState) {  
		     super.onCreate(savedInstanceState);  
		     // Keeps this instance across recreation, which is why Home looks it up by tag before
		     // creating one.
		     setRetainInstance(true);  
		   }  
		   @Override  
		   public View onCreateView(LayoutInflater inflater, ViewGroup container,  
				   Bundle savedInstanceState) {
			   
			    // The menu data is rebuilt each time the view is created.
			    List<Section> sectionList = createMenu(); 
		     
			    View view;
				
			     	view = inflater.inflate(R.layout.slidingmenu_fragment, container, false);
					sectionListView = (ExpandableListView)view.findViewById(R.id.slidingmenu_view);
				      
				     // setting the nested expandable listview
					 sectionListView.setGroupIndicator(null);
					 SectionListAdapter sectionListAdapter = new SectionListAdapter(getActivity(), sectionList);
					 sectionListView.setAdapter(sectionListAdapter);
					 sectionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
							
							@Override
							public boolean onGroupClick(ExpandableListView parent, View v,
									int groupPosition, long id) {
								// Consuming group clicks keeps the single group from collapsing.
								return true; // This way the expander cannot be collapsed
							}
						});
					sectionListView.setOnChildClickListener(this);
					  // Expands every group up front so its rows show without a tap.
					  for (int position = 0; position < sectionListAdapter.getGroupCount(); position++){
						  sectionListView.expandGroup(position);
					  }			     
					  
		     return view;   
		   }   		
		
		   
		   private List<Section> createMenu() {
			   
			     List<Section> sectionList = new ArrayList<Section>();
		         // One untitled section with six rows. The first number of each row is the id that
		         // onChildClick switches on, so the two places must stay in step.
		         Section CategorySection = new Section("");
			     CategorySection.addSectionItem(101,"Home","bt_a");
			     CategorySection.addSectionItem(102,"Booking Service","bt_b");
			     CategorySection.addSectionItem(103,"Home Service","bt_c");
			     CategorySection.addSectionItem(104,"Promo","bt_d");
			     CategorySection.addSectionItem(105,"Share","bt_share");
			     CategorySection.addSectionItem(106,"Exit","bt_exit");
			     sectionList.add(CategorySection);
				 
			     return sectionList;
			   }
		   
		 @Override
		 public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
						int childPosition, long id) {
					
					Home home = (Home) getActivity();
					switch ((int)id) {
					// The Home row hides TVJudul and shows the two home texts; the page rows
					// reverse this and set their own title.
					case 101:
						home.UpdateKonten("file:///android_asset/home.html");
						home.TVJudul.setVisibility(View.GONE);
			            home.TVJudulHome.setVisibility(View.VISIBLE);
			            home.TVKetHome.setVisibility(View.VISIBLE);
						break;
					case 102:	
						home.UpdateKonten("http://www.bengkelmajumotor.example/m_bookingservice.php");
			            home.TVJudul.setVisibility(View.VISIBLE);
			            home.TVJudulHome.setVisibility(View.GONE);
			            home.TVKetHome.setVisibility(View.GONE);
			            home.TVJudul.setText("Booking Service");
						break;
					case 103:
						home.UpdateKonten("http://www.bengkelmajumotor.example/m_homeservice.php");
			            home.TVJudul.setVisibility(View.VISIBLE);
			            home.TVJudulHome.setVisibility(View.GONE);
			            home.TVKetHome.setVisibility(View.GONE);
			            home.TVJudul.setText("Home Service");
						break;
					case 104:
						home.UpdateKonten("http://www.bengkelmajumotor.example/m_promo.php");
			            home.TVJudul.setVisibility(View.VISIBLE);
			            home.TVJudulHome.setVisibility(View.GONE);
			            home.TVKetHome.setVisibility(View.GONE);
			            home.TVJudul.setText("Promo");
						break;
					case 105:
						// Share sends plain text through a chooser and leaves the current page and
						// the highlight unchanged.
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						String shareSubject = "Aplikasi Bengkel Maju Motor";
						String shareBody    = "Dapatkan aplikasi android Bengkel Maju Motor di https://play.google.com/store/apps/details?id=YOUR_APP_ID" ;
						String shareTitle  = "Share Aplikasi Bengkel Maju Motor" ;
						 
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
						sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
						 
						startActivity(Intent.createChooser(sharingIntent, shareTitle));
						break;
					case 106:
						home.FungsiExit();
						break;
					}	
					
					
					
					// Share and Exit are not highlighted, so the row of the page still showing
					// stays checked.
					if((int)id == 105 || (int)id==106){

					}else{
						 // We need to get the position to highlight the item
						int highlightPosition = parent.getFlatListPosition
						(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
						parent.setItemChecked(highlightPosition, true);
						
					}
					 // Toggles the menu after every row, including Exit; returning false leaves
					 // the click unconsumed.
					 home.SM.toggle();
					return false;
				}		
								
	}
	
	
}
