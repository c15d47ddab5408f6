/*
 * An AndEngine activity that runs the compass app in a fixed 480x800 portrait camera, with an
 * engine capped at 60 updates per second. It builds its own frame layout: the render surface sits
 * below a top-centred banner ad. It prepares the resources manager, shows the splash scene, and
 * two seconds later builds the compass scene. On each resume it turns on the orientation and
 * location sensors. Their callbacks write heading and position into the resources manager's
 * fields, which the rest of the program reads. The back key is passed on to whichever scene is
 * current.
 */
package com.sellevo.compass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.location.ILocationListener;
import org.andengine.input.sensor.location.LocationProviderStatus;
import org.andengine.input.sensor.location.LocationSensorOptions;
import org.andengine.input.sensor.orientation.IOrientationListener;
import org.andengine.input.sensor.orientation.OrientationData;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IOrientationListener, ILocationListener {

    String TAG = "Log";
    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;
    private Camera camera;
    public static FrameLayout mFrameLayout;
    private ResourcesManager resourcesManager;
    /**
     * A single options object is kept and set again on every resume rather than being rebuilt.
     */
    final LocationSensorOptions locationSensorOptions = new LocationSensorOptions();
    /**
     * Static fields so other classes can reach the ads. They stay null until onSetContentView has
     * run, so showAds must not be called before that.
     */
    public static AdView adView;
    public static InterstitialAd interstitial;
    public static String strPubID = "YOUR_ADMOB_PUBLISHER_ID";
    private int DIALOG_EXIT_ID = 1;

    /**
     * Posts its work to the UI thread, because the ad views are Android views and are driven from
     * the engine's threads elsewhere. One request object, with its test devices registered, loads
     * both the interstitial and the banner.
     */
    public void showAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest();
                adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
                adRequest.addTestDevice("F212A87604D48784B79A973F13CC1606");
                adRequest.addTestDevice("B8A85BFF230D2A85925605AF5362BCAC");
                adRequest.addTestDevice("A5DEBCE3FCD6DFD0E0A8B61E5C430808");
                adRequest.addTestDevice("93D3CD49DA380F24DAD2EA19F8032B25");
                adRequest.addTestDevice("D8CCDCEAAB030901829F0CC8D6CE26F2");
                adRequest.addTestDevice("10C642C8360DD28D75272C174FCB52B7");
                adRequest.addTestDevice("9558678CFB813AB75D7F61A9E7189631");
                adRequest.addTestDevice("31D39A12572369F81CB98DEAB388C98E");
                adRequest.addTestDevice("C46EC98A7A8A2CFD6D6C0D04EEE447EB");
                adRequest.addTestDevice("2F91E605AC1BFEBF65F004A119D1660F");
                
                interstitial.loadAd(adRequest);
                adView.loadAd(adRequest);

            }
        });
    }

    @Override
    protected void onSetContentView() {
        // A FrameLayout stacks its children in the order they are added, so the surface added
        // first is drawn underneath and the ad added later is drawn over it.
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

        adView = new AdView(this, AdSize.BANNER, strPubID);
        interstitial = new InterstitialAd(this, strPubID);

        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);
        // The banner wraps its content and is pinned top-centre over the game view.
        final FrameLayout.LayoutParams adViewLayoutParams
                = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);



        // The render surface is created here instead of by the base class, so the renderer must be
        // attached to this engine and activity before the view is added.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(this.mEngine, this);


        // The base helper's params are cast to MarginLayoutParams so that FrameLayout.LayoutParams
        // can be built from them by copy.
        final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams =
                new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);

        // Exposes the root layout through a static field once it is in place.
        mFrameLayout = frameLayout;
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new LimitedFPSEngine(pEngineOptions, 60);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // FillResolutionPolicy stretches this 480x800 camera to the whole screen without keeping
        // the aspect ratio.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // The first argument asks for fullscreen; portrait is fixed so the camera size never
        // swaps.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        // Keeps the screen on while the compass runs.
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);


        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // prepareManager runs before getInstance, so the instance used next already holds the
        // engine, activity, camera and vertex buffer manager when the splash assets load.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        resourcesManager = ResourcesManager.getInstance();
        resourcesManager.loadSplashScreen();
        // Signals the engine to go on to onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        Log.i(TAG, "Pausing...");
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();
        // Sensors are enabled again on every resume. The resources manager is dereferenced here,
        // so onCreateResources must already have set it.
        enableOrientationSensor(this);
        resourcesManager.loadPreferences();

        // Coarse accuracy with a zero minimum time and zero minimum distance asks for every fix
        // the provider produces.
        locationSensorOptions.setAccuracy(Criteria.ACCURACY_COARSE);
        locationSensorOptions.setMinimumTriggerTime(0);
        locationSensorOptions.setMinimumTriggerDistance(0);
        enableLocationSensor(this, locationSensorOptions);
        Log.i(TAG, "Resuming...");
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the back key is handled, and it goes to the current scene's own handler; the method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the whole process once the base class has finished tearing down.
        System.exit(0);
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // A one-shot timer, because it unregisters itself when it fires. The populate callback
        // below is called at once, so the splash stays up for about two seconds while the timer
        // runs.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                // Fallbacks before the compass scene is built: an empty "gps" Location if no fix
                // has arrived yet, and the system LocationManager if none has been set.
                if (resourcesManager.mUserLocation == null) {
                    resourcesManager.mUserLocation = new Location("gps");
                }
                if (resourcesManager.mLocMan == null) {
                    resourcesManager.mLocMan = (LocationManager) getSystemService(LOCATION_SERVICE);
                }

                SceneManager.getInstance().createCompassScnene();
                resourcesManager.loadads();


            }
        }));

        pOnPopulateSceneCallback.onPopulateSceneFinished();

    }

    @Override
    public void onOrientationAccuracyChanged(final OrientationData pOrientationData) {
    }

    @Override
    public void onLocationProviderEnabled() {
    }

    @Override
    public void onOrientationChanged(final OrientationData pOrientationData) {
        // Adds 360 to the yaw. For example, a yaw of -90 stores 270 and a yaw of 90 stores 450;
        // the sum is not wrapped.
        resourcesManager.mUserDirection = pOrientationData.getYaw() + 360;
    }

    @Override
    public void onLocationLost() {
    }

    @Override
    public void onLocationProviderDisabled() {
    }

    @Override
    public void onLocationProviderStatusChanged(final LocationProviderStatus pLocationProviderStatus, final Bundle pBundle) {
    }

    @Override
    public void onLocationChanged(final Location pLocation) {
        // Each new fix replaces the stored one.
        resourcesManager.mUserLocation = pLocation;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1 builds a dialog: a "How To Play" alert whose Thanks button just dismisses it.
        // Any other id returns null.
        AlertDialog Alert;
        switch (id) {
            case 1:
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(this);
                builder.setTitle("How To Play");
                builder.setIcon(android.R.drawable.btn_dialog);
                builder.setPositiveButton("Thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
                Alert = builder.create();

                break;
            default:
                Alert = null;
        }
        return Alert;
    }
}
