/*
 * Shared singleton holding the engine handles, loaded textures, fonts, sounds and game state that
 * scenes read directly. prepareManager must run first, because init and every loader use the
 * activity, engine and camera it stores. Each texture loader sets the factory asset path and
 * unloads the atlas it replaces. It then packs its images into a fresh atlas, loads it and
 * publishes the regions in public fields. Unlocked levels and the sound flag live in a private
 * preferences file opened by init, while the theme lives in the default preferences.
 */
package com.sellevo.compass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
	/**
	 * Private preferences file opened by init. It holds the unlocked-level count and the sound
	 * flag, separately from the default preferences used for the theme.
	 */
	private static final String PREFS_NAME = "GAME_USERDATA";
	
	private static final String UNLOCKED_LEVEL_KEY = "unlockedLevels";
	
	private static final String SOUND_KEY = "soundKey";
	
	// ===========================================================
	// Fields
	// ===========================================================

	public int mThemeOption;
	
	public float mUserDirection =0.0f;
	
	public LocationManager      mLocMan;

	public Location mUserLocation;

	public Camera camera;
	public VertexBufferObjectManager vbom;

	public Engine engine;
	public GameActivity activity;
	
	public int maxLevelReached = 1;


	public ITextureRegion mBackGround;  
	public ITextureRegion mTitleBanner;
	public ITextureRegion mCompassNeedleTextureRegion;
	public ITextureRegion mCompassTextureRegion;
	public ITextureRegion mParallaxLayerMid;
	public ITextureRegion mParallaxLayerBack;
	public ITextureRegion mParallaxLayerFront;

	public TiledTextureRegion mCompassSheet;

	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;

	//music menu
	public TiledTextureRegion mMute;
	public ITextureRegion mApps;
	public ITextureRegion mEmail;

	//buttons

	public ITextureRegion mNext;
	public ITextureRegion mRedo;
	public ITextureRegion mMenu;
	public ITextureRegion mConfig;
	
	//dialog menu

	public ITextureRegion mDialog;
	public ITextureRegion mDialogBig;
	public ITextureRegion mYes;
	public ITextureRegion mNo;
	public ITextureRegion mOk;
	public ITextureRegion menu_background_region;
	

	
	//stars display
	public ITextureRegion mStar;

	public ITextureRegion mSellevo;

	public ITextureRegion mJoint;
	
	//candies
	public ITiledTextureRegion mCandies;
	
	//editor for preferences
	public SharedPreferences.Editor mPrefsEditor;   
    public SharedPreferences mPrefs;

	public Music sBackGround;

	//game move sounds
	public Sound sMixing;
	public Sound sOvenOn;
	public Sound sHurray;
	public Sound sButton;
	public Sound sEggs;
	public Sound sButter;
	public Sound sMilk;
	public Sound sFlour;
	public Sound sCookies;
	public Sound sILoveCookies;	
	public Sound sMove;	
	public Sound sYummy;

	//buttons menu sounds
	public Sound sPop;
	public Sound sNew;
	
	// splash screen
	public ITextureRegion splash_region;
	
	/* Text fonts. */
	public Font mfont;

	private BitmapTextureAtlas splashTextureAtlas;
	//textures atlas
	public BuildableBitmapTextureAtlas mBitmapTextureAtlas, mBitmapTextureAtlasCandies, mBitmapEggsTextureAtlas;  
	public BitmapTextureAtlas mSpriteGroupTextureAtlas;
	/**
	 * Null until loadArrays replaces it with an empty list.
	 */
	public ArrayList<Sprite> mArrSprites;
	public int intStartNbr=10;
	public int intTouchCount=0;
	public int intEggColor=1;
	public int intSize=1;
	/**
	 * The pop-up grid writes the pressed box's candy tile index here (row times 4 plus flavour).
	 * It starts at 1.
	 */
	public int levelClicked=1;
	/**
	 * Chooses the column of the candies sheet used by the pop-up grid; 0 selects the first column.
	 */
	public int intFlavorOptions= 0;
	public int intScore= 0;
	public boolean doupdate=false;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	public HUD mHud;
	
	/**
	 * To remember how many levels the player has unlocked.
	 */
	private int mUnlockedLevels;
	
	/**
	 * A shared preferences editor for changing values in data.
	 */
	private SharedPreferences.Editor mEditor;

	/**
	 * Also serves as init's guard: once it is non-null, later init calls do nothing.
	 */
	private SharedPreferences mSettings;
	  
	/**
	 * Read by init, defaulting to true when the key is absent.
	 */
	private boolean mSoundEnabled;

	
	


	/**
	 * Returns 0 until init has run, because the field is only set there. After init, a fresh
	 * install reports 1.
	 */
	public synchronized int getMaxUnlockedLevel() {
		return this.mUnlockedLevels;
	}


	/**
	 * Adds one and commits at once so progress persists across restarts. mEditor comes from init,
	 * so init must run first. No upper bound is applied.
	 */
	public synchronized void unlockNextLevel() {
		this.mUnlockedLevels += 1;
		this.mEditor.putInt(UNLOCKED_LEVEL_KEY, this.mUnlockedLevels);
		this.mEditor.commit();
	}
	/**
	 * Uses the activity stored by prepareManager rather than pContext, so prepareManager must come
	 * first. Only the first call reads stored values; later calls keep the in-memory counts.
	 */
	public synchronized void init(final Context pContext) {
		if (this.mSettings == null) {
			  this.mSettings = this.activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);				
		      this.mEditor = this.mSettings.edit();
		      this.mUnlockedLevels = this.mSettings.getInt(UNLOCKED_LEVEL_KEY, 1);
		      this.mSoundEnabled = this.mSettings.getBoolean(SOUND_KEY, true);
		  }
	}
	/**
	 * Loads the menu atlas, compass sheet, game atlas, menu sounds and menu font in that order.
	 * Each atlas loader unloads its previous atlas, so repeated calls replace textures rather than
	 * adding more.
	 */
	public void loadMenuResources(){
		loadMenuGraphics();
		loadCompasses();
		loadGameGraphics();
		loadMenuAudio();
		loadMenuFonts();		
	}

	public void loadads() {
		activity.showAds();
		
	}


	
	/**
	 * Unlike the menu set, this loads no menu atlas or font, and game sounds take the place of
	 * menu sounds. sHurray is reloaded here too.
	 */
	public void loadGameResources(){
		loadGameGraphics();
		loadCompasses();
		loadGameAudio();
	}
	//load arrays
	public void loadArrays(){
		// Drops any previous list so callers start from an empty one.
		mArrSprites=null;
		mArrSprites = new ArrayList<Sprite>();
	}
	
	
	private void loadCompasses(){
		
		// The factory's asset path is global static state, so each loader sets it itself instead
		// of relying on whichever loader ran before.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A rebuild frees the atlas that it replaces.
		if (this.mBitmapEggsTextureAtlas != null) this.mBitmapEggsTextureAtlas.unload();
		this.mBitmapEggsTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// Adds a blank source covering the whole atlas, so unused space is cleared when the
		// texture loads.
		this.mBitmapEggsTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
	    // The sheet is cut into 2 columns by 2 rows, giving four tiles indexed 0 to 3.
	    mCompassSheet = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapEggsTextureAtlas, activity, "compasssprites.png", 2, 2);
	    try {
	            // Packs with 1 pixel between sources. If packing fails, the exception is only
	            // logged and load() is skipped.
	            this.mBitmapEggsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
	            this.mBitmapEggsTextureAtlas.load();
	            Log.i("Game Graphics","Cookies Gaphics...");
	    } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
	            Debug.e(e);
	    }
	}

	/**
	 * Reads the theme from the default preferences, using 0 when unset, and keeps the editor for
	 * later writes.
	 */
	public void loadPreferences() {
			 mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
	    	 mPrefsEditor = mPrefs.edit();        
	         
	         mThemeOption= mPrefs.getInt("theme", 0);
	         Log.i("LOG","Loading Preferences "+ mThemeOption);
	}
	/**
	 * Fetches the default preferences again and commits mThemeOption, so it does not depend on
	 * loadPreferences having run.
	 */
	public void SavePreferences() {

		 mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
    	 mPrefsEditor = mPrefs.edit();        
         Log.i("LOG","Saving Preferences " + mThemeOption);
         mPrefsEditor.putInt("theme", mThemeOption);
         mPrefsEditor.commit();
    
	}

	private void loadMenuGraphics(){

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Both createMenuScene and createCompassScnene call loadMenuResources, so the old menu
		// atlas is freed before a new one is built.
		if (menuTextureAtlas != null) menuTextureAtlas.unload();
		menuTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		menuTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
		this.mBackGround= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "background.png");
		this.mTitleBanner= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "title.png");
		
		// Split into 2 columns by 1 row, giving two tiles.
		this.mMute= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "butMute.png",2,1);
		this.mApps= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butApps.png");
		this.mEmail= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butemail.png");		
		this.mNext= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butNext.png");
		this.mRedo= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butRedo.png");
		this.mMenu= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butMenu.png");
		this.mConfig= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butConfig.png");
		this.mDialog= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "dialog.png");
		this.mYes= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butYes.png");
		this.mNo= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butNo.png");
		this.mOk= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "butOk.png");
		
		this.mSellevo= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "splash.png");
		// The pop-up scene stretches this region across the camera as its background.
		this.mDialogBig= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "dialogBig.png");
		// 4 columns by 16 rows: one row per pop-up box, one column per flavour option.
		this.mCandies= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "candies.png",4,16);
		

		//start button		
		this.menuStart= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menuStart.png");
		//menu info button
		this.menuInfo= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menuInfo.png");
		//menu more button
		this.menuMore= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menuMore.png");
		//menu quit button
		this.menuQuit= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menuQuit.png");
		

		
		// Every region above shares this one 1024 by 1024 atlas. If the images cannot all be
		// packed, build throws, the error is logged and none of them load.
		try {
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));

			this.menuTextureAtlas.load();
			Log.i("Game Graphics","Menu Gaphics...");
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	/**
	 * Declared here but filled by loadMenuGraphics from the menu atlas.
	 */
	public ITextureRegion menuStart;
	public ITextureRegion menuMore;
	public ITextureRegion menuQuit;
	public ITextureRegion menuInfo;


	private void loadMenuAudio(){

		// Sound and music factories keep separate base paths, so both are set.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		
		// One try covers every file, so an IOException on one skips the files after it and leaves
		// those fields unchanged.
		try {

			this.sHurray= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hurray.ogg");
			this.sNew= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "new.ogg");
			this.sPop= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "pop.wav");
			this.sBackGround= MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "background.ogg");
			
		} catch (IOException e) {
			Debug.e(e);
		}
	}	

	private void loadGameGraphics(){

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		if (mBitmapTextureAtlas != null) mBitmapTextureAtlas.unload();
		// Uses nearest filtering, unlike the bilinear menu and compass-sheet atlases, so the
		// compass images are sampled without smoothing.
		mBitmapTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.NEAREST);
		mBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
		this.mCompassTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, activity, "compass.png");
		this.mCompassNeedleTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, activity, "compassneedle.png");

		try {
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));

			this.mBitmapTextureAtlas.load();
			Log.i("Game Graphics","Game Graphics...");
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	/**
	 * Loads the bundled font at size 40, black and antialiased, into a new 256 by 256 texture. It
	 * shares mfont with loadMenuFonts, so whichever runs last decides the font.
	 */
	public void loadGameFonts() {
		FontFactory.setAssetBasePath("font/");
		ITexture fontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mfont = FontFactory.createFromAsset(activity.getFontManager(), fontTexture, activity.getAssets(), "Plok.ttf", 40, true, Color.BLACK);
		this.mfont.load();
	}
    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("font/");

        if (this.mfont != null) this.mfont.unload();
        // Uses the system default typeface at size 24, so the font asset path set above plays no
        // part in this call.
        this.mfont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR, Typeface.DEFAULT, 24, true, Color.BLACK);
        this.mfont.load();
	}

	public void gotoFlavor() {
	}
	/**
	 * Opens the web page in whatever app handles ACTION_VIEW, launched from the activity stored by
	 * prepareManager.
	 */
	public void gotoSellevo() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.developer.example")));		
	}
	public void gotoSellevoApps() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
		Uri.parse("http://apps.developer.example")));	
	}


	private void loadGameAudio(){

		// Only the sound path is set, since this method loads no music.
		SoundFactory.setAssetBasePath("mfx/");
		
		try {

			this.sMixing= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mixing.ogg");
			this.sOvenOn= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "oven.ogg");
			this.sHurray= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hurray.ogg");
			this.sYummy= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "yummy.mp3");
			this.sButton= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "button.ogg");	
			this.sMove= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "move.ogg");
			this.sEggs= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "eggs.mp3");
			this.sButter= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "butter.mp3");
			this.sMilk= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "milk.mp3");
			this.sCookies= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "cookies.mp3");
			this.sILoveCookies= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ilovecookies.mp3");
			
			
		} catch (IOException e) {
			Debug.e(e);
		}
	}
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");		
		// A small plain atlas sized to the splash image. The region sits at 0,0, and there is no
		// build step because nothing is packed.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 425, 100, TextureOptions.BILINEAR);
		this.splashTextureAtlas.addEmptyTextureAtlasSource(0, 0, 425, 100);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
	
		splashTextureAtlas.load();
	}
	public void unloadSplashScreen(){
		// Requires loadSplashScreen to have run first. The region field is then cleared so the
		// unloaded texture is not handed out.
		splashTextureAtlas.unload();
		splash_region=null;
		
	}
	
	public void unloadMenuGraphics(){
		// This atlas also holds mDialogBig and mCandies, which the pop-up scene draws, so they
		// stop being usable until loadMenuResources rebuilds it.
		menuTextureAtlas.unload();
		menu_background_region = null;
	}





	/**
	 * Must run before init, any loader, or the first use of SceneManager, which copies the engine
	 * when its instance is created.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
	/**
	 * The instance is created eagerly, so its handles stay null until prepareManager fills them.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
	
}
