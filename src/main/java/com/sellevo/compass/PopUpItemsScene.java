/*
 * Shows a pop-up scene with a dialog background and a grid of candy tiles, where each tile works
 * as a button. createScene draws the background first and the boxes second, so the boxes sit on
 * top. Pressing a box stores its tile index in the shared ResourcesManager.levelClicked. Releasing
 * it detaches and disposes the whole scene. While the scene opens, it scales from zero to half
 * size and moves toward half the camera centre coordinates.
 */
package com.sellevo.compass;

import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class PopUpItemsScene extends BaseScene implements ClickDetector.IClickDetectorListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final String TAG = "Levels";
	
	/**
	 * There is only one page, so the outer loop in createLevelBoxes runs once and its page offset
	 * is zero.
	 */
	private static final int LEVEL_PAGES = 1;
	private static final int LEVEL_COLUMNS_PER_SCREEN = 4;
	private static final int LEVEL_ROWS_PER_SCREEN = 4;
	private static final int LEVEL_PADDING = 5;
	private static final int TURN_PAGE_DISTANCE = 150;
	/**
	 * The loops stop once the box counter goes past this value. The counter reaches 16 only after
	 * the sixteenth box, so all 4 by 4 cells are filled before either break fires.
	 */
	private static final int LEVELS = 15;

	@Override
	public void createScene() {
		createBackground();
		createLevelBoxes();
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVEL;
	}

	private void createBackground() {

		final Sprite sprBack = new Sprite(0, 0, resourcesManager.mDialogBig, vbom) {
			@Override 
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();            
			}
		};
		// The sprite is centred on the camera and stretched to the camera's full width and height.
		sprBack.setPosition(
				camera.getCenterX(),
				camera.getCenterY());
		sprBack.setSize(camera.getWidth(), camera.getHeight());
		attachChild(sprBack);
	}	
	
	@Override
	public void onBackKeyPressed() {
		Log.i("back","Back key was pressed");
		// Removes this scene from whatever holds it, without going through SceneManager.
		detachSelf();		
	}
	
	@Override
	public void disposeScene() {
	}

	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
	}






	private void createLevelBoxes(){

		// Each value is a cell pitch minus the padding. For example, an 800-unit camera width
		// gives 195, and adding the padding back at each step moves boxX by 200, a quarter of the
		// width.
		int spaceBetweenRaws = (int)(camera.getHeight()/LEVEL_ROWS_PER_SCREEN) - LEVEL_PADDING;
		int spaceBetweenColumns = (int)(camera.getWidth()/LEVEL_COLUMNS_PER_SCREEN) - LEVEL_PADDING;
		int boxX = LEVEL_PADDING, boxY = LEVEL_PADDING;
		int level = 0;


		for(int i=0; i < LEVEL_PAGES; i++){
			int offsetX = (int)(i * resourcesManager.camera.getWidth());
			for(int j=0; j < LEVEL_ROWS_PER_SCREEN; j++){
				for(int k=0; k < LEVEL_COLUMNS_PER_SCREEN; k++){
					// The box number picks the row and the flavour picks the column of the
					// 4-column candies sheet. For example, box 2 with flavour 1 gives 2*4+1 = 9.
					// The index is set on the shared region just before each sprite is built.
					final int levelToLoad = level*4+resourcesManager.intFlavorOptions;
					resourcesManager.mCandies.setCurrentTileIndex(levelToLoad);
					// Each box is offset by a quarter of the camera centre coordinates on top of
					// its grid position.
					Sprite face = new Sprite(boxX + camera.getCenterX()/4, boxY + camera.getCenterY()/4, 
							resourcesManager.mCandies, vbom){

						@Override public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							

							int NextAction = pSceneTouchEvent.getAction();

							switch(NextAction){
							case  TouchEvent.ACTION_DOWN:
								// On press, the box stores its tile index for other code to read.
								// It is then greyed and set to scale 1.7, down from the 2.0 it
								// starts at.
								resourcesManager.levelClicked = levelToLoad;
								this.setColor(0.7058824f, 0.7058824f, 0.7058824f);
								this.setScale(1.7f);			
								break;
							case  TouchEvent.ACTION_UP:
								// On release, the parent (this scene) is shrunk to zero, hidden,
								// detached and disposed, so any release on a box closes the
								// pop-up.
								getParent().setScale(0.0f);
								getParent().setVisible(false);
								getParent().detachSelf();
								getParent().dispose();
								
								break;

							}
							// Returns true for every action, including moves, so each touch on a
							// box is consumed.
							return true;
						}
					};
					
					level++;
					face.setScale(2.0f);
					attachChild(face);
					registerTouchArea(face);
					boxX += spaceBetweenColumns+LEVEL_PADDING;
					if(level > LEVELS) {
						break;
					}

		        }
				if(level > LEVELS) {
					break;
                }
				boxY += spaceBetweenRaws+LEVEL_PADDING;
				boxX = LEVEL_PADDING;
			}
			boxY = LEVEL_PADDING;
		}

	    /* Make levels grow. */
        final ParallelEntityModifier entityModifier = new ParallelEntityModifier(
                new ScaleModifier(1.0f, 0.0f, 0.5f),
                new MoveModifier(1.0f, 0, 0, camera.getCenterX()*0.5f, camera.getCenterY()* 0.5f, EaseBackInOut.getInstance())
                );
        // Runs both one-second animations together: the scene scales from 0 to 0.5 and moves from
        // the origin to half the camera centre with back-in-out easing.
        registerEntityModifier(entityModifier);

	}	

}
