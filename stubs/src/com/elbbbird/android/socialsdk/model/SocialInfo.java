// Stand-in for socialsdk's com.elbbbird.android.socialsdk.model.SocialInfo (not served by any registry): the holder of the social (OAuth/share) settings the app hands to OAuthAndShareUtils.init.
package com.elbbbird.android.socialsdk.model;

public class SocialInfo {

    public SocialInfo() {
    }
}
