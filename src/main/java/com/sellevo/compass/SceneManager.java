/*
 * Singleton that switches the engine between scenes and records which one is current. It builds
 * the splash, compass and menu scenes on demand and frees their textures through ResourcesManager.
 * The engine handle is copied from ResourcesManager when the instance is created, so
 * prepareManager must run before SceneManager is first used. The expected order is the splash
 * scene first, then the compass or menu scene, which loads menu resources and disposes the splash.
 */
package com.sellevo.compass;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
	//---------------------------------------------
    // SCENES
    //---------------------------------------------
    
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameScene;
    private BaseScene levelScene;
    private BaseScene currentScene;
    private BaseScene cookingScene;
    private BaseScene flavorScene;
    private BaseScene mixScene;
    
    /**
     * Read once when the instance is created; later prepareManager calls do not update it.
     */
    private Engine engine = ResourcesManager.getInstance().engine;
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    private static final SceneManager INSTANCE = new SceneManager();
    
    /**
     * Reports the splash type until the first setScene call.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    
    private ResourcesManager resourcesManager = ResourcesManager.getInstance();
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    
    public void setScene(BaseScene scene)
    {
        // Records the scene together with the type it declares, so currentSceneType always matches
        // the scene last set.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }
  
    
    public static SceneManager getInstance()
    {
        return INSTANCE;
    }
    
    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }
    
    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
    /**
     * createSplashScene must have run first, because disposing the splash dereferences
     * splashScene.
     */
    public void createCompassScnene() {
    	ResourcesManager.getInstance().loadMenuResources();
    	
    	currentScene = new Compass();
    	getInstance().setScene(currentScene);
    	disposeSplashScene();
    	
    }
    public void createMenuScene()
    {
    	ResourcesManager.getInstance().loadMenuResources();
    	
    	menuScene = new MainMenuScene();
    	// The menu has no HUD: a compass screen's, left on the camera, would take the menu's touches.
    	resourcesManager.camera.setHUD(null);
    	getInstance().setScene(menuScene);
    	disposeSplashScene();
    	
    }    
     
    /**
     * Reuses the scene built by createMenuScene, so it must not run after disposeMenuScene has
     * cleared it.
     */
    public void loadMenuScene(Engine mEngine)
    {
        resourcesManager.camera.setHUD(null);
        setScene(menuScene);
    }   
    
  
        
    /**
     * Builds the splash scene without showing it; the callback overload hands the scene to the
     * engine instead.
     */
    public void createSplashScene() {
		resourcesManager.loadSplashScreen();
		splashScene = new SplashScene();
	}
    
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	private void disposeSplashScene() {
		// Textures are freed before the scene's own dispose runs, and then the reference is
		// cleared.
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	public void disposeMenuScene() {
		// Unloading the menu atlas also drops regions other scenes use, such as the pop-up dialog
		// background and the candies.
		resourcesManager.unloadMenuGraphics();
		menuScene.disposeScene();
		menuScene = null;
	}   
	
	public void onBackKeyPressed() {
	}


	//---------------------------------------------
    // INNER CLASSES
    //---------------------------------------------
    
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        /**
         * The type reported by the pop-up candy grid scene.
         */
        SCENE_LEVEL,
        SCENE_GAME,
        SCENE_SCORES,
        SCENE_FLAVOR,
        SCENE_COLOR,
        SCENE_MIX
    }


	
    
}
