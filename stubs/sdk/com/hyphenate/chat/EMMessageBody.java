// Stand-in for the chat SDK's message body: the base of the text, image, voice, video and location bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
