/*
 * Supplies the factory that MilestoneBottomSheet hands to Kotlin's lazy. Each invoke call builds a
 * fresh MilestoneStatusAdapter, and INSTANCE is the one shared factory.
 */
package com.app.pepperfry.trackyourorder.milestone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.pepperfry.milestone.adapter.MilestoneStatusAdapter;

final class MilestoneAdapterFactory extends Lambda implements Function0 {
    public static final MilestoneAdapterFactory INSTANCE = new MilestoneAdapterFactory();

    @Override
    public final Object invoke() {
        return new MilestoneStatusAdapter();
    }

    MilestoneAdapterFactory() {
        super(0);
    }

}
