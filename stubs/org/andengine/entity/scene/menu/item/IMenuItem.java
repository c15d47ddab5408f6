/* Stand-in for AndEngine's IMenuItem: an item a MenuScene lays out, selects while pressed and reports by id. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends ITouchArea {
    int getID();

    void onSelected();

    void onUnselected();

    void setPosition(float pX, float pY);

    float getHeight();

    void setScale(float pScale);
}
