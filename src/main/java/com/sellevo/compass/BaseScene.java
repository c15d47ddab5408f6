/*
 * Base for the engine scenes. The constructor copies the shared engine, activity, vertex buffer
 * manager and camera out of the resources manager singleton into protected fields, then calls
 * createScene, so a subclass builds its content with these fields already set. Subclasses also
 * supply back-key handling, a scene type and disposal.
 */
package com.sellevo.compass;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected Engine engine;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected Camera camera;
    protected Activity activity;



    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
    	resourcesManager = resourcesManager.getInstance();
    	engine = resourcesManager.engine;
    	activity = resourcesManager.activity;
        vbom = resourcesManager.vbom;
        camera = resourcesManager.camera;
        // Runs inside this constructor, before the subclass's own field initializers and
        // constructor body.
        createScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    
    public abstract void createScene();
    
    public abstract void onBackKeyPressed();
    
    public abstract SceneManager.SceneType getSceneType();
    
    public abstract void disposeScene();
}
