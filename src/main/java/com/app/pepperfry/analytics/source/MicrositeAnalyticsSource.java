/*
 * Describes a microsite impression tagged "microsite". It pairs the microsite name and id with a
 * category name and id and a view mode supplied by the caller, each written by Gson under its
 * snake_case key. The single public constructor stores every argument unchanged. equals, hashCode
 * and toString each cover the same five fields.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by Microsite
 */
public final class MicrositeAnalyticsSource extends ImpressionEvent {

  @SerializedName("microsite_name")
  private final String micrositeName;

  @SerializedName("microsite_id")
  private final String micrositeId;

  @SerializedName("category_name")
  private final String categoryName;

  @SerializedName("category_id")
  private final String categoryId;

  /**
   * Not final, but in the code shown it is assigned only in the constructor.
   */
  @SerializedName("view_mode")
  private String viewMode;

  public MicrositeAnalyticsSource(String micrositeName, String micrositeId,
      String categoryName, String categoryId, String viewMode) {
    super("microsite");
    this.micrositeName = micrositeName;
    this.micrositeId = micrositeId;
    this.categoryName = categoryName;
    this.categoryId = categoryId;
    this.viewMode = viewMode;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MicrositeAnalyticsSource)) {
      return false;
    }
    MicrositeAnalyticsSource other = (MicrositeAnalyticsSource) o;
    // A null field equals only another null field, and any other value is compared with equals.
    return Intrinsics.areEqual(micrositeName, other.micrositeName)
        && Intrinsics.areEqual(micrositeId, other.micrositeId)
        && Intrinsics.areEqual(categoryName, other.categoryName)
        && Intrinsics.areEqual(categoryId, other.categoryId)
        && Intrinsics.areEqual(viewMode, other.viewMode);
  }

  @Override
  public final int hashCode() {
    // Worked case: with only micrositeName set to a string s, four more multiplications by 31
    // follow and each adds 0. The result is s.hashCode() times 31 to the fourth power, wrapping on
    // int overflow.
    int result = micrositeName != null ? micrositeName.hashCode() : 0;
    result = 31 * result + (micrositeId != null ? micrositeId.hashCode() : 0);
    result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
    result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Labels the category fields with the short names catName and catId.
    return "MicrositeAnalyticsSource(micrositeName=" + micrositeName
        + ", micrositeId=" + micrositeId + ", catName=" + categoryName
        + ", catId=" + categoryId + ", viewMode=" + viewMode + ")";
  }
}
