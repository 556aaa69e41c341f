/* Stand-in for the media SDK's player kinds. */
package com.MelvaLor.Apollo;

public enum SmartMediaPlayer$PlayerType {
    SYSTEM_PLAYER
}
