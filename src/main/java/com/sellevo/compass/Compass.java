/*
 * Shows a compass that turns with the shared heading in resourcesManager.mUserDirection and, when
 * online, the street address of the shared location. createScene builds the background, a rotating
 * dial with a themed cover, and a HUD holding the degree and bearing texts and three buttons:
 * info, screenshot-by-mail and next theme. A per-frame update handler turns the dial and refreshes
 * the texts. Every five seconds or so it stores the coordinates and reverse-geocodes them on a
 * worker thread, posting the result back to the UI thread. The stored coordinates and address also
 * go into the snapshot mail. The back key and the info button open modal child-scene dialogs that
 * their own buttons close.
 */
package com.sellevo.compass;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.opengl.util.GLState;
import org.andengine.util.FileUtils;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class Compass extends BaseScene implements IOnAreaTouchListener, ClickDetector.IClickDetectorListener
{
	private static final boolean USE_MOCK_LOCATION = false;
	
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
	public TimerHandler timerHandler;
	public Text countDownText;
	public float remain = 300;

    /**
     * Parent of the visible cover. Its rotation, set each frame from the heading, turns the cover
     * with it.
     */
    public Sprite sprCompass;
	public Sprite sprCompassCover;
	/**
	 * Heading in whole degrees, rewritten each frame. initNeedle seeds it with 360 added.
	 */
	public int intDegrees = 0;
	public Text txtDegrees;
	public Text txtBearing;
	
	/**
	 * Trimmed address from the last geocoder reply, written into the snapshot mail text.
	 */
	public String strAddress = "";
	public Text txtAddress;
	
	final float mSizeBig = 0.8f;
	final float mSizeSmall = 0.5f;
	/**
	 * Seconds since the last location pass. It is reset to 0 once it exceeds 5, and by the
	 * handler's reset.
	 */
	float mSecondsElapsed;
	int mFrames;
	/**
	 * Coordinates read on the last location pass, used by the geocoding thread and by the mail
	 * body.
	 */
	double dbLat, dbLon;
	
	@Override
	public void onBackKeyPressed()
	{
		// Opens the quit dialog as a child scene instead of leaving at once.
		createdialogYesNo();
	}

	@Override
	public SceneManager.SceneType getSceneType() 
	{
		return null;
	}

	@Override
	public void disposeScene() 
	{
	}

	@Override
	public void createScene() 
	{
		// Attached first, so every later child draws on top of it.
		createBackground();
		
		sprCompass = new Sprite(240, 400, resourcesManager.mApps, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    // A press darkens the dial to about 0.71 grey and scales it to mSizeBig + 0.2 =
			    // 1.0. A release restores scale 0.8 and white.
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(mSizeBig + 0.2f);
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(mSizeBig);
			    		this.setColor(1, 1, 1);
						break;	    	
			    	default: 
			    	break;			    	
			    }
						    
			    return true;
			}
		};
		
		// Fully transparent. The cover attached to it as a child is what shows and turns with it.
		sprCompass.setAlpha(0.0f);	
		attachChild(sprCompass);
		
		// Selects the saved theme tile before createCompasCover builds the cover from the sheet.
		resourcesManager.mCompassSheet.setCurrentTileIndex(resourcesManager.mThemeOption);
		createCompasCover();
		
		// The HUD belongs to the camera, so its texts and buttons stay fixed while the dial
		// rotates.
		HUD hud = new HUD();				
		initNeedle(hud);		
		createAppMenu(hud);
		showCapture(hud);
		createButConfig(hud);		
		
		
		camera.setHUD(hud);
		
        // With binding on, the move and up events of a touch go to the area that took the down
        // event, so a button restores its colour even if the finger slides off it.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
        
        // Touches reach the topmost touch area first.
        setOnAreaTouchTraversalFrontToBack();
        
        // The handler reads txtBearing and txtDegrees, which initNeedle has already created.
        regUpdate();
    }
    
    /**
     * Builds the cover from the sheet's current tile at the centre of the mApps texture's size, in
     * sprCompass's local space, and scales it to mSizeBig. It is then hung on sprCompass so it
     * rotates with the dial, and registered for touch. The theme button undoes both steps before
     * calling this again.
     */
    private void createCompasCover()
    {
    	sprCompassCover = new Sprite((resourcesManager.mApps.getWidth() / 2), (resourcesManager.mApps.getHeight() / 2), resourcesManager.mCompassSheet, vbom);
		sprCompassCover.setScale(mSizeBig);
		sprCompass.attachChild(sprCompassCover);	
		registerTouchArea(sprCompassCover); 
    }
        
    private void createBackground()
    {
    	Sprite sprBack = new Sprite(0, 0, resourcesManager.mBackGround, vbom){
    		@Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Enables dithering each time the background is drawn, to smooth colour banding in
                // the image.
                pGLState.enableDither();
            }        
    	};
    	// Centred on the camera and stretched to fill it.
    	sprBack.setPosition(camera.getCenterX(), camera.getCenterY());
    	sprBack.setSize(camera.getWidth(), camera.getHeight());
    	attachChild(sprBack);
    }
    
    /**
     * Rounds x mod 360 to the nearest 45-degree step. The trailing N catches the round-up to index
     * 8: 350 -> 7.78 -> 8 -> N, and 100 -> 2.22 -> 2 -> E. x must be non-negative, since % keeps
     * the sign of x.
     */
    public static String headingToString2(double x){
        String[] directions = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};
        return directions[ (int)Math.round((  (x % 360) / 45)) ];               
    }
    
    /**
     * Registers the frame handler. It runs on the engine's update thread and feeds the dial, the
     * texts and the periodic address lookup.
     */
    private void regUpdate()
    {	
    	
    	///////////////////////////////////////
        //       NON-Fixed Update Handler
        ///////////////////////////////////////
        
    	registerUpdateHandler(new IUpdateHandler()
        {  
        	
            @Override
            public void reset() {
            	// The timer restarts when the engine resets update handlers.
            	mSecondsElapsed = 0;
            }
            

            @Override
            public void onUpdate(float pSecondsElapsed) {
                                
               mSecondsElapsed += pSecondsElapsed;

               // Truncates the shared heading to whole degrees. A value above 360 loses one turn,
               // so 365.4 gives 5.
               intDegrees = (int) resourcesManager.mUserDirection;
               if (intDegrees > 360) intDegrees -= 360;
                              
               // Turning the dial opposite to the heading keeps its N mark aligned with north.
               sprCompass.setRotation(-intDegrees);
               
               // The bearing text is replaced only when the compass point changes, not on every
               // frame.
               if (!txtBearing.getText().equals(headingToString2(intDegrees)))
               {
            	   String strNewBearing= headingToString2(intDegrees);
            	   Log.i("Log", "Changing Bearing... " + strNewBearing);
            	   txtBearing.setText(strNewBearing);
               }
               
               txtDegrees.setText(intDegrees + "\u00b0");
                             
               //////////////////////////////////////////////////////
       			// Update location every 5 seconds
       			//////////////////////////////////////////////////////

       			if (mSecondsElapsed > 5) 
       			{
       				mSecondsElapsed = 0;

       				dbLat = resourcesManager.mUserLocation.getLatitude();
       				dbLon = resourcesManager.mUserLocation.getLongitude();

       				Geocoder geocoder;
       				geocoder = new Geocoder(activity, Locale.getDefault());

       				//Only do when connected to network...
       				Log.i("LOG", "Network is present..." + isOnline());

       				// Offline, the pass ends here, and the next attempt comes after another 5
       				// seconds.
       				if (!isOnline())
       					return;                               

       				// getFromLocation waits for the reply, so it runs on a thread of its own and the
       				// frames go on; the reply is read on the UI thread, where the engine updates.
       				// Only one result is requested.
       				new Thread(new Runnable() { public void run() {
       				try {
       					// Blocks this worker thread until the geocoder answers or throws.
       					List<Address> addresses = geocoder.getFromLocation(dbLat,dbLon, 1);

       					activity.runOnUiThread(new Runnable() { public void run() {
       					// With no backend or no match, the geocoder may answer null.
       					if (addresses == null || addresses.isEmpty() | !(addresses.size() > 0)) 
       						return;                                         

       					// Rebuilt from empty on each reply by joining every address line of the
       					// first result, each followed by a newline.
       					strAddress="";

       					for(int i=0; i <= addresses.get(0).getMaxAddressLineIndex(); i++)
       					{
       						strAddress += addresses.get(0).getAddressLine(i) + "\n";
       						Log.i("LOG", strAddress);
       					}         

       					// Caps the address at 34 characters, within the 44 that the address Text
       					// was created with. Shorter text keeps its full length: 20 characters
       					// gives substring(0, 20). trim then drops the trailing newline.
       					int intLength = 34;
       					if(strAddress.length() > 0)
       					{
       						if (strAddress.length() < intLength){
       							intLength = strAddress.length();
       							Log.i("LOG", "New Length is " + intLength);
       						}	
       						strAddress =strAddress.substring(0, intLength);
       						strAddress = strAddress.trim();                                         
       					}

       					// Only the first usable reply is shown. Once txtAddress is visible, later
       					// replies fail this test and the text stays as it was.
       					if(!strAddress.equals(txtAddress.getText()) && strAddress != null && !txtAddress.isVisible())
       					{
       						txtAddress.setText(strAddress);        
       						txtAddress.setVisible(true);
       						Log.i("LOG", "Change Text to " + strAddress);
       					}
       					}});

       				} catch (IOException e) {
       					// The pass ends with the address untouched, and the lookup runs again
       					// after the next 5 seconds.
       					e.printStackTrace();
       				}
       				}}).start();
       			}                      
            }
        });           
    }
    
    public boolean isOnline() 
    {
    	// True only when there is an active network and it is connected or connecting.
    	ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);        	    
    	return ( (cm.getActiveNetworkInfo() != null) && (cm.getActiveNetworkInfo().isConnectedOrConnecting()) );
    }
    
    
    private void initNeedle(HUD pEntity)
    {
    	// Text sizes its buffer from its first string, so adding 360 makes that string at least
    	// three digits plus the degree sign. That leaves room for any later heading: heading 0
    	// gives "360°", which covers "359°".
    	intDegrees = (int)resourcesManager.mUserDirection +360;
    	txtDegrees = new Text(0, 0, resourcesManager.mfont, intDegrees + "\u00b0", vbom);
        txtDegrees.setPosition(120, txtDegrees.getHeight() + 100);
        txtDegrees.setScale(2);
        txtDegrees.setScaleCenterY(0);
        pEntity.attachChild(txtDegrees);
        
        // The two trailing spaces reserve room for a two-letter point such as NE when the first
        // point has one letter.
        txtBearing = new Text(0, 0, resourcesManager.mfont, headingToString2(intDegrees) + "  ", vbom);
        txtBearing.setPosition(360, txtBearing.getHeight() + 100);
        txtBearing.setScale(2);
        txtBearing.setScaleCenterY(0);
        pEntity.attachChild(txtBearing);
        
        // Placeholder of 44 characters that sets the buffer size for the address, which is later
        // capped at 34. It stays hidden until a geocoder reply arrives.
        txtAddress = new Text(0, 0, resourcesManager.mfont, "01234567890123456789012345678901234567890123", vbom);
        txtAddress.setPosition(240, 650);
        txtAddress.setScale(1.5f);
        txtAddress.setScaleCenterY(0);
        txtAddress.setVisible(false);
        txtAddress.getHorizontalAlign();
        // Attached to the scene, not the HUD, unlike the degree and bearing texts.
        attachChild(txtAddress);        
    }  
    
    private void createAppMenu(HUD pHud)
    {
    	// Info button, offset from the origin by its own texture's width and height.
    	Sprite mApps = new Sprite(0 + resourcesManager.mApps.getWidth(), 0 + resourcesManager.mApps.getHeight(), resourcesManager.mApps, vbom)
    	{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(1);
			    		this.setColor(1, 1, 1);			    		
			    		// The info dialog opens on release, after the button is restored.
			    		createdialogInfo();
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};
  	                
        pHud.registerTouchArea(mApps);
        pHud.attachChild(mApps);
    }
    
    private void createButConfig(HUD pHud)
    {
    	// Theme button, centred horizontally and raised by its texture's height.
    	Sprite mApps = new Sprite(camera.getCenterX(), resourcesManager.mConfig.getHeight() + 0, resourcesManager.mConfig, vbom)
    	{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();

			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);
			    		
			    		// The theme changes on the down event, so each press advances one tile.
			    		// The old cover is removed with its touch area, the next tile is chosen and
			    		// saved, and then a new cover is built from it.
			    		unregisterTouchArea(sprCompassCover);
			    		// Removes every child of sprCompass, which in this class is only the
			    		// cover.
			    		sprCompass.detachChildren();
			    		resourcesManager.mCompassSheet.nextTile();			    		
			    		resourcesManager.mThemeOption = resourcesManager.mCompassSheet.getCurrentTileIndex();
			    		// Saving the tile index lets the next scene build start from this theme.
			    		resourcesManager.SavePreferences();
			    		createCompasCover();
			    		
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(1);
			    		this.setColor(1, 1, 1);			    		
			    		
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};
  	                
        pHud.registerTouchArea(mApps);
        pHud.attachChild(mApps);
    }
    
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
    	
    	// Returning false leaves touches to the sprites' own handlers.
    	return false;
    }

	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
		
	}
	
	protected void showCapture(HUD phud)
	{
		// Capture button at the right edge, inset by its own width.
		Sprite mCapture = new Sprite(camera.getWidth() - resourcesManager.mEmail.getWidth(), resourcesManager.mEmail.getHeight(), resourcesManager.mEmail, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		
			    		Log.i("Capture", "Capturing...");
			    		
			    		// Surface size in pixels, so the capture covers the whole view.
			    		final int viewWidth = camera.getSurfaceWidth();
			            final int viewHeight = camera.getSurfaceHeight();

			            // The millisecond timestamp gives each press its own file name.
			            final String mFilePath = FileUtils.getAbsolutePathOnExternalStorage(activity, "Screen_" + System.currentTimeMillis() + ".png");

			            FileUtils.ensureDirectoriesExistOnExternalStorage(activity, "");
			            
			            final ScreenCapture screenCapture = new ScreenCapture();
			            // ScreenCapture reads the frame while it is drawn, so it has to be
			            // attached to the scene, here on the thread that updates it. Once done, it is
			            // detached there too.
			            attachChild(screenCapture);
			            
			            new Thread(new Runnable() {
			                public void run() {
			                    // The callbacks may arrive off the UI thread, so both of them post
			                    // their work back to it.
			                    screenCapture.capture(viewWidth, viewHeight, mFilePath, new ScreenCapture.IScreenCaptureCallback() {
			                        @Override
			                        public void onScreenCaptured(final String pFilePath) {	                            
			                            Log.i("Capture", "Worked");			                            
			                            // The mail goes out once the screenshot it attaches is written.
			                            activity.runOnUiThread(new Runnable() { public void run() {
			                                screenCapture.detachSelf();
			                                sendEmail(pFilePath);
			                            }});
			                        }

			                        @Override
			                        public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
			                        	Log.i("Capture", "Failed");
			                            activity.runOnUiThread(new Runnable() { public void run() { screenCapture.detachSelf(); }});
			                        }
			                    });
			                }
			                
			                
			            }).start();
			    		
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setColor(1, 1, 1);
						break;	    	
			    	default: 
			    	break;			    	
			    }
						    
			    return true;
			}
			
			// Builds a send intent whose body holds strAddress and the coordinates from the last
			// location pass, with the PNG attached through a file URI. The message/rfc822 type
			// narrows the chooser to mail-capable apps.
			private void sendEmail(String mFilePath)
			{				
		    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		    	Uri screenshotUri = Uri.parse("file://" + mFilePath);
		    	
		    	Log.i("Email", "Path is: " + mFilePath);

		    	// No recipient is filled in; the user picks one in the mail app.
		    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
		    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Compass Snapshot by Examplesoft");
		    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Examplesoft Compass - by examplesoft.example \n\n" + "Address: " + strAddress + "\n" + "Latitude: " + dbLat + "\n"+ "Longitude: " + dbLon + "\n\n" + "http://www.examplesoft.example \n" + "https://play.google.com/store/apps/details?id=com.sellevo.compass");
		    	emailIntent.setType("message/rfc822");
		    	emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
		    	
		    	// A chooser lets the user pick the mail app each time.
		    	activity.startActivity( Intent.createChooser(emailIntent, "Send mail...") );
			}
		};
			
		mCapture.setScale(1);
		phud.registerTouchArea(mCapture);
		phud.attachChild(mCapture);
	}
		
	/**
	 * Quit dialog: a panel with yes and no buttons and a caption, placed as a child scene and slid
	 * from y 0 to the camera's centre over one second.
	 */
	private void createdialogYesNo()
    {
    	final Scene dialogYesNo = new Scene();
    	
    	dialogYesNo.attachChild(new Sprite(camera.getCenterX(), 0, resourcesManager.mDialog, vbom));
    	
    	// The buttons sit half a button height below the dialog's origin, on either side of the
    	// centre. They move with the dialog as it slides.
    	Sprite mYes = new Sprite(camera.getCenterX() - resourcesManager.mYes.getWidth() / 2, -resourcesManager.mYes.getHeight() / 2, resourcesManager.mYes, vbom)
    	{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);
			    		// Ends the process on the press itself, so this button never sees a
			    		// release.
			    		System.exit(0);
						break;
			    	case TouchEvent.ACTION_UP:
			    		break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};
    	
    	dialogYesNo.attachChild(mYes);
    	
    	Sprite mNo = new Sprite(camera.getCenterX() + resourcesManager.mNo.getWidth() / 2, -resourcesManager.mNo.getHeight() / 2, resourcesManager.mNo, vbom)
    	{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);
						break;
			    	case TouchEvent.ACTION_UP:
			    		// No removes the dialog's children, disposes the dialog and closes it.
			    		dialogYesNo.detachChildren();
			    		dialogYesNo.dispose();
			    		clearChildScene();
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};
    	
    	dialogYesNo.attachChild(mNo);
    	
    	// Only the two buttons take touches; the panel and the caption ignore them.
    	dialogYesNo.registerTouchArea(mNo);
    	dialogYesNo.registerTouchArea(mYes);
    	
    	    	   	      	    	 
    	Text txtQuit = new Text(camera.getCenterX(), mYes.getHeight() / 2, resourcesManager.mfont, "Quit?", vbom);
    	txtQuit.setScale(1.5f);
    	dialogYesNo.attachChild(txtQuit);
    	    	    	    
    	// EaseBackInOut overshoots slightly at both ends of the one-second slide.
    	SequenceEntityModifier mod = new SequenceEntityModifier(
				new MoveYModifier(1, 0, camera.getCenterY(),  EaseBackInOut.getInstance())
				);
    	dialogYesNo.registerEntityModifier(mod);
    	// With its background off, the dialog draws only its sprites and text.
    	dialogYesNo.setBackgroundEnabled(false);
    	// The dialog stays up until clearChildScene runs in a button handler.
    	setChildScene(dialogYesNo);
    }

	
	/**
	 * Info dialog: a panel with three buttons, placed as a child scene and slid in like the quit
	 * dialog.
	 */
	private void createdialogInfo()
    {
		final Scene dialogInfo = new Scene();
    	
		dialogInfo.attachChild(new Sprite(camera.getCenterX(), 0, resourcesManager.mDialog, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);		    		
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(1);
			    		this.setColor(1, 1, 1);			    		
			    		// Plays the shared sound, then closes the dialog the same way the OK
			    		// button does.
			    		resourcesManager.sHurray.play();
			    		dialogInfo.detachChildren();
			    		dialogInfo.dispose();
			    		clearChildScene();
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
		});
			
    	
    	// Uses the mApps texture but is placed using the mYes width, a full button height below
    	// the dialog's origin.
    	Sprite mMenu = new Sprite(camera.getCenterX() - resourcesManager.mYes.getWidth() / 2, -resourcesManager.mYes.getHeight(), resourcesManager.mApps, vbom)
    	{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(1);
			    		this.setColor(1, 1, 1);			    		
			    		resourcesManager.sHurray.play();
			    		// Plays the sound and hands off to resourcesManager.gotoSellevoApps; the
			    		// dialog stays open.
			    		resourcesManager.gotoSellevoApps();
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};    	
    	
    	dialogInfo.attachChild(mMenu);
    	    	
    	Sprite mOk = new Sprite(camera.getCenterX() + resourcesManager.mOk.getWidth() / 2, -resourcesManager.mYes.getHeight(), resourcesManager.mOk, vbom){
    		@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);			    		
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(1);
			    		this.setColor(1, 1, 1);			    		
			    		// Closes the dialog: removes its children, disposes it and clears the
			    		// child scene, so a new press of the info button builds a fresh one.
			    		dialogInfo.detachChildren();			    		
			    		dialogInfo.dispose();				    		
			    		clearChildScene();
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};    	
    	
    	dialogInfo.attachChild(mOk);
    	
    	// Shown at half scale, a third of its texture's height above the dialog's origin.
    	Sprite mSellevoInfo = new Sprite(camera.getCenterX(), resourcesManager.mSellevo.getHeight() / 3, resourcesManager.mSellevo, vbom)
    	{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
		            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	
			    int NextAction = pAreaTouchEvent.getAction();
			    
			    switch(NextAction){
			    	case TouchEvent.ACTION_DOWN:
			    		this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
			    		this.setScale(1.2f);
						break;
			    	case TouchEvent.ACTION_UP:
			    		this.setScale(1);
			    		this.setColor(1, 1, 1);			    		
			    		resourcesManager.sHurray.play();			    		
			    		// Plays the sound and hands off to resourcesManager.gotoSellevo; the
			    		// dialog stays open.
			    		resourcesManager.gotoSellevo();
						break;	    	
			    	default:
			    	break;			    	
			    }
						    
			    return true;
			}
    	};
    	
    	
    	mSellevoInfo.setScale(0.5f);
    	dialogInfo.attachChild(mSellevoInfo);
    	    	    	    
    	SequenceEntityModifier mod = new SequenceEntityModifier(
				new MoveYModifier(1, 0, camera.getCenterY(),  EaseBackInOut.getInstance()));
	    	
    	dialogInfo.registerEntityModifier(mod);
    	
    	// Only these three buttons are registered, so the panel's own handler gets no touches.
    	dialogInfo.registerTouchArea(mSellevoInfo);
    	dialogInfo.registerTouchArea(mOk);
    	dialogInfo.registerTouchArea(mMenu);

    	// As in the quit dialog, the background is off so that only the panel and its buttons
    	// draw.
    	dialogInfo.setBackgroundEnabled(false);    	
    	setChildScene(dialogInfo);
    }
	
}
