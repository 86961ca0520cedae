/*
 * Immutable value holding an action type, a title, a message and an Android Intent that may be
 * null. Intent does not override equals, so two actions holding separately built but identical
 * intents are unequal. hashCode mirrors equals, counting a null intent as 0 but dereferencing the
 * title and message directly.
 */
package app.battery.saver.ui.adapter;

import android.content.Intent;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class IntentAction {
   public final int type;
   public final String title;
   public final String message;
   public final Intent intent;

   public final int getType() {
      return this.type;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Intent getIntent() {
      return this.intent;
   }

   public final String getMessage() {
      return this.message;
   }

   public IntentAction(int type, String title, String message, Intent intent) {
      this.type = type;
      this.title = title;
      this.message = message;
      this.intent = intent;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntentAction)) {
         return false;
      } else {
         IntentAction action = (IntentAction)other;
         if (this.type != action.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, action.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, action.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.intent, action.intent);
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, type 2 gives ((2 * 31 + title hash) * 31 + message hash) * 31, and then the
      // intent's hash, or 0 for a null intent, is added.
      int result = ((this.type * 31 + this.title.hashCode()) * 31 + this.message.hashCode()) * 31;
      int intentHash = 0;
      if (this.intent != null) {
         intentHash = this.intent.hashCode();
      }

      return result + intentHash;
   }

   @Override
   public String toString() {
      // Joins each field after its label string in declaration order and closes with a
      // parenthesis.
      return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.type
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.title
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.message
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.intent + ")";
   }
}
