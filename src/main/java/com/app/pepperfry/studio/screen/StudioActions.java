/*
 * Gson model grouping a studio's four action links: directions, call, share and virtual tour, each
 * one a DirectionLink.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

public final class StudioActions {

    @SerializedName("directions")
    public DirectionLink directions;

    @SerializedName("call")
    public DirectionLink call;

    @SerializedName("share")
    public DirectionLink share;

    @SerializedName("virtualTour")
    public DirectionLink virtualTour;
}
