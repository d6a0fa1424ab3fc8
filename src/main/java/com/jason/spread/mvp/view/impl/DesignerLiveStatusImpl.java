/*
 * Single callback delivering live status as a raw org.json JSONObject rather than a bean.
 */
package com.jason.spread.mvp.view.impl;

import org.json.JSONObject;

public interface DesignerLiveStatusImpl extends BaseViewImpl{

    void getDesignerLiveStatusSuccess(JSONObject data);
}
