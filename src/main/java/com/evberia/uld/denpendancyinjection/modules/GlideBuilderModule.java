/*
 * Abstract module whose only method, bind, declares an OkHttpGlideModule.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.denpendancyinjection.modules.image.OkHttpGlideModule;

import dagger.Module;

@Module
public abstract class GlideBuilderModule {

    abstract OkHttpGlideModule bind();
}
