/* Stand-in for the media SDK's player states. */
package com.MelvaLor.Apollo;

enum SmartMediaPlayer$PlayerState {
    IDLE, PREPARED
}
