/*
 * Tells Hilt how to supply app-wide dependencies: the global prefs wrapper and one ChatClient
 * built from the app's API key string.
 */
package com.wellelin.scribbleio

import android.content.Context
import app.config.prefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.getstream.chat.android.client.ChatClient
import javax.inject.Singleton
import preferences.PrefsWrapper

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Unscoped, so each injection reads prefs at that moment. ScribbleApplication.onCreate assigns
     * it.
     */
    @Provides
    fun prefsWrapper(): PrefsWrapper = prefs

    /**
     * Singleton, so all injections share one client.
     */
    @Provides
    @Singleton
    fun chatClient(@ApplicationContext context: Context): ChatClient =
        ChatClient.Builder(context.getString(R.string.chat_api_key), context).build()
}
