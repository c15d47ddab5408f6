/*
 * Builds the main menu scene: a stretched background, a pulsing title header, an apps button, a
 * mute toggle, and a MenuScene child offering Start, Info and Quit. It also starts the background
 * music and loads the game resources. Choosing a menu item plays a sound and then opens the
 * compass scene, a quit dialog or an info dialog. Each dialog is a new Scene set as the child
 * scene, which takes the menu's place. The dialog slides up to the middle of the screen, and
 * closing it sets the stored menu child back. Textures, sounds and navigation all come from the
 * shared resources manager; the camera and buffer manager are inherited.
 */
package com.sellevo.compass;

import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

    /**
     * Kept so the dialogs can put the menu back as the child scene when they close.
     */
    private MenuScene menuChildScene;
    private static final int MENU_PLAY = 0;
    private static final int MENU_QUIT = 1;
    private static final int MENU_LEVELS = 2;
    private static final int MENU_MORE = 3;
    private static final int MENU_INFO = 4;
    private Scene dialogYesNo;

    @Override
    public void createScene() {
        // The order matters: children attached earlier are drawn first, so the background goes
        // down before the header and buttons. The child menu scene is drawn over all of them.
        createBackground();
        createHeader();
        createAppMenu();
        createMuteButton();
        createMenuChildScene();
        createMusic();
        resourcesManager.loadGameResources();

    }

    private void createMuteButton() {
        // Resets the shared texture to tile 0 before the sprite is built from it.
        resourcesManager.mMute.setCurrentTileIndex(0);
        // AndEngine places sprites by their centre, with y growing upward. Using the texture's
        // width and height puts the button near the bottom-right corner; for example, a 64-pixel
        // texture in the 480-wide camera lands at x 416, y 64.
        Sprite mMute = new Sprite(camera.getWidth() - resourcesManager.mMute.getWidth(), 0 + resourcesManager.mMute.getHeight(), resourcesManager.mMute, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    // The toggle fires on touch down, once per tap, and depends on whether the
                    // music is playing. Pausing also sets the master volume to 0, which silences
                    // sound effects too; resuming sets it back to 1. The grey tint marks the muted
                    // state.
                    case TouchEvent.ACTION_DOWN:
                        setScale(1.2f);
                        if (resourcesManager.sBackGround.isPlaying()) {
                            setColor(.7058824f, .7058824f, .7058824f);
                            resourcesManager.sBackGround.pause();
                            engine.getSoundManager().setMasterVolume(0);
                        } else {
                            setColor(1, 1, 1);
                            resourcesManager.sBackGround.play();
                            engine.getSoundManager().setMasterVolume(1);
                        }
                        break;

                    case TouchEvent.ACTION_UP:
                        setScale(1);
                        break;
                }
                return true;
            }
        };
        registerTouchArea(mMute);
        attachChild(mMute);


    }

    private void createHeader() {
        Sprite sprMaker = new Sprite(0, 0, resourcesManager.mTitleBanner, vbom) {
            @Override
            protected void preDraw(final GLState pGLState, final Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        // The 1.2 scale is read back as the base of the pulse, so the loop moves between 1.2 and
        // 1.08.
        sprMaker.setScale(1.2f);
        float FloatGetScale = sprMaker.getScaleX();
        // The height used here is unscaled, so the header is centred horizontally with its nominal
        // top edge at the camera's top.
        sprMaker.setPosition(camera.getCenterX(), camera.getHeight() - sprMaker.getHeight() / 2);
        // Each cycle shrinks to 90% in 0.5 s, grows back in 1 s, then waits 3 s: a 4.5 s cycle
        // that loops forever.
        LoopEntityModifier mod = new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, FloatGetScale, FloatGetScale * 0.9f, EaseBackInOut.getInstance()), new ScaleModifier(1f, FloatGetScale * 0.9f, FloatGetScale, EaseBackInOut.getInstance()), new DelayModifier(3f)));
        sprMaker.registerEntityModifier(mod);
        attachChild(sprMaker);
    }

    private void createAppMenu() {
        // Placed by its texture size, which puts it near the bottom-left corner. The tint and
        // scale show the press; the sound and the apps navigation happen only on release.
        Sprite mApps = new Sprite(0 + resourcesManager.mApps.getWidth(), 0 + resourcesManager.mApps.getHeight(), resourcesManager.mApps, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);
                        break;

                    case TouchEvent.ACTION_UP:
                        setScale(1);
                        setColor(1, 1, 1);
                        resourcesManager.sHurray.play();
                        resourcesManager.gotoSellevoApps();
                        break;

                }
                return true;
            }
        };
        registerTouchArea(mApps);
        attachChild(mApps);
    }

    private void createMusic() {
        // Music starts as the menu is built, so the first tap on the mute button pauses it.
        resourcesManager.sBackGround.play();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void onBackKeyPressed() {
        Log.i("back", "Back key was pressed");

        // Opens the quit dialog instead of leaving the app; GameActivity sends the back key here.
        createdialogYesNo();
    }

    @Override
    public void disposeScene() {
        resourcesManager.unloadMenuGraphics();

    }

    private void createBackground() {
        // Dither is enabled before each draw. The sprite is centred and stretched to the full
        // camera size.
        Sprite sprBack = new Sprite(0, 0, resourcesManager.mBackGround, vbom) {
            @Override
            protected void preDraw(final GLState pGLState, final Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        sprBack.setPosition(camera.getCenterX(), camera.getCenterY());
        sprBack.setSize(camera.getWidth(), camera.getHeight());
        attachChild(sprBack);
    }

    private void createdialogYesNo() {
        // A new dialog scene is built on every call. Its children sit around y 0, and the whole
        // scene is then moved up to the centre.
        Scene dialogYesNo = new Scene();
        Sprite mDialog = new Sprite(camera.getCenterX(), 0, resourcesManager.mDialog, vbom);
        dialogYesNo.attachChild(mDialog);

        // Yes and No are offset by half their own widths on each side of the centre, so equal
        // widths meet edge to edge. For example, with width 100 and centre 240, they sit at 190
        // and 290, covering 140–240 and 240–340.
        Sprite mYes = new Sprite(camera.getCenterX() - resourcesManager.mYes.getWidth() / 2, -resourcesManager.mYes.getHeight() / 2, resourcesManager.mYes, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);

                        // Quits the process on touch down, without waiting for release.
                        System.exit(0);
                        break;
                }
                return true;
            }
        };
        dialogYesNo.attachChild(mYes);

        Sprite mNo = new Sprite(camera.getCenterX() + resourcesManager.mNo.getWidth() / 2, -resourcesManager.mNo.getHeight() / 2, resourcesManager.mNo, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);
                        break;

                    case TouchEvent.ACTION_UP:
                        resourcesManager.sHurray.play();
                        // Putting the menu back as the child scene replaces this dialog, so the
                        // menu returns.
                        setChildScene(menuChildScene);
                        break;

                }
                return true;
            }
        };
        dialogYesNo.attachChild(mNo);
        dialogYesNo.registerTouchArea(mNo);
        dialogYesNo.registerTouchArea(mYes);

        // The label sits half a button-height above the dialog's origin, over the buttons.
        Text txtQuit = new Text(camera.getCenterX(), mYes.getHeight() / 2, resourcesManager.mfont, "Quit?", vbom);
        dialogYesNo.attachChild(txtQuit);

        // Slides the dialog scene from y 0 to the camera's centre over 1 s, with a back-ease that
        // overshoots and settles.
        SequenceEntityModifier mod = new SequenceEntityModifier(new MoveYModifier(1, 0, camera.getCenterY(), EaseBackInOut.getInstance()));
        dialogYesNo.registerEntityModifier(mod);

        // With the background off, the menu scene stays visible behind the dialog.
        dialogYesNo.setBackgroundEnabled(false);
        setChildScene(dialogYesNo);


    }

    /**
     * The Info item is added between Start and Quit, so it appears in the middle of the three
     * items. Each item grows to 1.2 while selected and returns to 1.
     */
    private MenuScene createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        final IMenuItem MenuItemStart = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.menuStart, vbom), 1.2f, 1);
        final IMenuItem MenuItemInfo = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_INFO, resourcesManager.menuInfo, vbom), 1.2f, 1);
        final IMenuItem MenuItemQuit = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_QUIT, resourcesManager.menuQuit, vbom), 1.2f, 1);

        menuChildScene.addMenuItem(MenuItemStart);
        menuChildScene.addMenuItem(MenuItemInfo);
        menuChildScene.addMenuItem(MenuItemQuit);

        // buildAnimations lays the items out and must run after all of them have been added.
        menuChildScene.buildAnimations();

        menuChildScene.setBackgroundEnabled(false);

        menuChildScene.setOnMenuItemClickListener(this);

        // Making the menu the child scene routes touches to it until a dialog replaces it.
        setChildScene(menuChildScene);
        return menuChildScene;
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Returns true for the ids it handles. An id with no matching case returns false, so the
        // menu scene treats the click as not handled.
        boolean boolHandled = true;
        switch (pMenuItem.getID()) {

            case MENU_PLAY:
                resourcesManager.sButton.play();
                SceneManager.getInstance().createCompassScnene();
                // Ads are loaded after the compass scene is requested, matching the startup path
                // in GameActivity.
                resourcesManager.loadads();
                break;
            case MENU_QUIT:
                resourcesManager.sButton.play();
                createdialogYesNo();
                break;
            case MENU_MORE:
                resourcesManager.sButton.play();
                resourcesManager.gotoSellevoApps();
                break;
            case MENU_INFO:
                resourcesManager.sButton.play();
                createdialogInfo();
                break;
            default:
                boolHandled = false;
                break;
        }
        return boolHandled;
    }

    /**
     * Info dialog with the apps button, OK and mSellevoInfo. Only those three are registered as
     * touch areas, so they are the only parts that respond to touch.
     */
    private void createdialogInfo() {
        Scene dialogInfo = new Scene();
        // The dialog background sprite has a touch handler that closes the dialog. Only the
        // sprites registered below respond, though.
        Sprite mDialog = new Sprite(camera.getCenterX(), 0, resourcesManager.mDialog, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);
                        break;

                    case TouchEvent.ACTION_UP:
                        setScale(1);
                        setColor(1, 1, 1);
                        resourcesManager.sHurray.play();
                        setChildScene(menuChildScene);
                        break;

                }
                return true;
            }
        };
        dialogInfo.attachChild(mDialog);

        // This button uses the apps texture but takes its offset from the Yes button's size.
        Sprite mMenu = new Sprite(camera.getCenterX() - resourcesManager.mYes.getWidth() / 2, -resourcesManager.mYes.getHeight(), resourcesManager.mApps, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);
                        break;

                    case TouchEvent.ACTION_UP:
                        setScale(1);
                        setColor(1, 1, 1);
                        resourcesManager.sHurray.play();
                        resourcesManager.gotoSellevoApps();
                        break;
                }
                return true;
            }
        };
        dialogInfo.attachChild(mMenu);

        // OK closes the dialog on release with no sound, unlike the other buttons.
        Sprite mOk = new Sprite(camera.getCenterX() + resourcesManager.mOk.getWidth() / 2, -resourcesManager.mYes.getHeight(), resourcesManager.mOk, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);
                        break;

                    case TouchEvent.ACTION_UP:
                        setScale(1);
                        setColor(1, 1, 1);
                        setChildScene(menuChildScene);
                        break;
                }
                return true;
            }
        };
        dialogInfo.attachChild(mOk);

        // Shown at half scale, and placed a third of its texture height above the dialog's origin.
        Sprite mSellevoInfo = new Sprite(camera.getCenterX(), resourcesManager.mSellevo.getHeight() / 3, resourcesManager.mSellevo, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                final int NextAction = pAreaTouchEvent.getAction();
                switch (NextAction) {
                    case TouchEvent.ACTION_DOWN:
                        setColor(.7058824f, .7058824f, .7058824f);
                        setScale(1.2f);
                        break;

                    case TouchEvent.ACTION_UP:
                        setScale(1);
                        setColor(1, 1, 1);
                        resourcesManager.sHurray.play();
                        resourcesManager.gotoSellevo();
                        break;

                }
                return true;
            }
        };
        mSellevoInfo.setScale(0.5f);
        dialogInfo.attachChild(mSellevoInfo);


        SequenceEntityModifier mod = new SequenceEntityModifier(new MoveYModifier(1, 0, camera.getCenterY(), EaseBackInOut.getInstance()));
        dialogInfo.registerEntityModifier(mod);
        dialogInfo.registerTouchArea(mSellevoInfo);
        dialogInfo.registerTouchArea(mOk);
        dialogInfo.registerTouchArea(mMenu);
        dialogInfo.setBackgroundEnabled(false);
        setChildScene(dialogInfo);


    }
}
