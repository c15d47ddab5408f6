package com.sellevo.compass;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image centred on the camera until SceneManager disposes it.
 */
public class SplashScene extends BaseScene
{
    // Set in createScene, which BaseScene's constructor calls, so it has no initializer.
    private Sprite splash;

    @Override
    public void createScene()
    {
        splash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.splash_region, vbom);
        attachChild(splash);
    }

    @Override
    public void onBackKeyPressed()
    {
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene()
    {
        splash.detachSelf();
        splash.dispose();
    }
}
