package com.app.pepperfry.studio.adapter2;

import android.view.View;

import com.app.pepperfry.R;
import com.google.android.gms.maps.MapView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Finds the map view inside the item layout when it is first needed.
final class MapViewProvider extends Lambda implements Function0 {

  final View itemView;

  /**
   * Returns null if the layout has no mvStudio view, and the caller checks for that.
   */
  public final Object invoke() {
    return (MapView) this.itemView.findViewById(R.id.mvStudio);
  }

  MapViewProvider(View view) {
    super(0);
    this.itemView = view;
  }
}
