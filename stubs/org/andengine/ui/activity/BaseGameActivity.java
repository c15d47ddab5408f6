/* Stand-in for AndEngine's BaseGameActivity. onCreate makes the engine from the game's options,
 * applies them to the window and sets the content view. The first onResume creates the resources,
 * then the scene (which becomes the engine's scene), then populates it; every onResume then calls
 * onResumeGame (the engine starts ticking) and every onPause onPauseGame (the engine stops, the
 * sensors are switched off). The sensors are Android's SensorManager and LocationManager. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.input.sensor.location.ILocationListener;
import org.andengine.input.sensor.location.LocationProviderStatus;
import org.andengine.input.sensor.location.LocationSensorOptions;
import org.andengine.input.sensor.orientation.IOrientationListener;
import org.andengine.input.sensor.orientation.OrientationData;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Here the resources, the scene and its population are created synchronously on the UI thread at
 * the first onResume, whereas AndEngine's activity creates the game on the GL thread once its
 * render surface has been created.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;
    private SensorEventListener mOrientationSensorListener;
    private LocationListener mLocationSensorListener;

    private interface IOStep {
        void run() throws IOException;
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        final EngineOptions engineOptions = mEngine.getEngineOptions();
        if (engineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Only PORTRAIT_FIXED is applied here, while AndEngine also sets the requested orientation
        // for its other ScreenOrientation values.
        if (engineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        onSetContentView();
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mGameCreated) {
            mGameCreated = true;
            step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
                mEngine.setScene(pScene);
                step(() -> onPopulateScene(pScene, () -> { }));
            }))));
        }
        onResumeGame();
    }

    private static void step(final IOStep pStep) {
        try {
            pStep.run();
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    @Override
    public void onPauseGame() {
        mEngine.stop();
        if (mOrientationSensorListener != null) {
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mOrientationSensorListener);
            mOrientationSensorListener = null;
        }
        if (mLocationSensorListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(mLocationSensorListener);
            mLocationSensorListener = null;
        }
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    /** Listens to the orientation sensor; false when the device has none. */
    public boolean enableOrientationSensor(final IOrientationListener pOrientationListener) {
        // Reads Android's orientation sensor directly, whereas AndEngine's engine works the
        // orientation out from the accelerometer and the magnetic field sensor.
        final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor == null) {
            return false;
        }
        mOrientationSensorListener = new SensorEventListener() {
            private OrientationData mOrientationData = new OrientationData(new float[3]);

            @Override
            public void onSensorChanged(final SensorEvent pEvent) {
                mOrientationData = new OrientationData(pEvent.values.clone());
                pOrientationListener.onOrientationChanged(mOrientationData);
            }

            @Override
            public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
                pOrientationListener.onOrientationAccuracyChanged(mOrientationData);
            }
        };
        return sensorManager.registerListener(mOrientationSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /** Asks for updates from the best enabled provider for the options; nothing when there is none. */
    public void enableLocationSensor(final ILocationListener pLocationListener, final LocationSensorOptions pLocationSensorOptions) {
        final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        final String provider = locationManager.getBestProvider(pLocationSensorOptions, true);
        if (provider == null) {
            return;
        }
        mLocationSensorListener = new LocationListener() {
            @Override
            public void onLocationChanged(final Location pLocation) {
                pLocationListener.onLocationChanged(pLocation);
            }

            @Override
            public void onProviderEnabled(final String pProvider) {
                pLocationListener.onLocationProviderEnabled();
            }

            @Override
            public void onProviderDisabled(final String pProvider) {
                pLocationListener.onLocationProviderDisabled();
            }

            @Override
            public void onStatusChanged(final String pProvider, final int pStatus, final Bundle pExtras) {
                pLocationListener.onLocationProviderStatusChanged(LocationProviderStatus.values()[pStatus], pExtras);
            }
        };
        locationManager.requestLocationUpdates(provider, pLocationSensorOptions.getMinimumTriggerTime(), pLocationSensorOptions.getMinimumTriggerDistance(), mLocationSensorListener, Looper.getMainLooper());
    }
}
