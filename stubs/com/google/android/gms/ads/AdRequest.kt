// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
