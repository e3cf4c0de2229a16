package io.sellavo.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @GlideModule - This annotation alerts the GlideProcessor that it should generate our custom AppGlideModule implementation.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
