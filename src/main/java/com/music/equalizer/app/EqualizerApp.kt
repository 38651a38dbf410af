package com.music.equalizer.app

import app.injection.HiltApplication

/**
 * The application named in the manifest. HiltApplication builds AppComponent and injects it on create.
 */
class EqualizerApp : HiltApplication()
