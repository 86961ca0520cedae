/*
 * Models the phases of login SDK setup: idle, initializing, failure, succeeded and error. The
 * three states without data are single shared instances. FailureState and ErrorState carry an SDK
 * code and message and define value equality on both fields. LoginRegistry stores one of these
 * states and hands it to its listeners.
 */
package app.launch.startup.tasks.login;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public interface LoginState{
    final class IdleState implements LoginState{
        public static final IdleState instance = new IdleState();
    }
    final class InitializingState implements LoginState{
        public static final InitializingState instance = new InitializingState();
    }
    final class FailureState implements LoginState{
        public final int code;
        public final String message;

        public FailureState(int code, String message){
            this.code = code;
            this.message = message;
        }

        @Override
        public boolean equals(Object o){
            if(this == o){
                return true;
            }
            if(!(o instanceof FailureState)){
                return false;
            }
            FailureState other = (FailureState) o;
            // Two failures are equal only if code and message both match; areEqual also counts two
            // null messages as equal.
            if(code != other.code){
                return false;
            }
            if(!Intrinsics.areEqual(message, other.message)){
                return false;
            }
            return true;
        }

        @Override
        public int hashCode(){
            // Combines the fields as code times 31 plus the message hash; for example, code 2 with
            // message "a" (hash 97) gives 62 + 97 = 159.
            return code * 31 + message.hashCode();
        }

        @Override
        public String toString(){
            // Joins a decrypted piece, the code, a second decrypted piece, the message and a
            // closing parenthesis.
            return StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ) + code + StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ) + message + ')';
        }
    }
    final class SucceededState implements LoginState{
        public static final SucceededState instance = new SucceededState();
    }
    final class ErrorState implements LoginState{
        public final int code;
        public final String message;

        /**
         * Same shape as FailureState, but it is never equal to one, because each equals method
         * accepts only its own final class.
         */
        public ErrorState(int code, String message){
            this.code = code;
            this.message = message;
        }

        @Override
        public boolean equals(Object o){
            if(this == o){
                return true;
            }
            if(!(o instanceof ErrorState)){
                return false;
            }
            ErrorState other = (ErrorState) o;
            if(code != other.code){
                return false;
            }
            if(!Intrinsics.areEqual(message, other.message)){
                return false;
            }
            return true;
        }

        @Override
        public int hashCode(){
            // Uses the same hash rule as FailureState, so an ErrorState and a FailureState with
            // equal fields share a hash but still compare unequal.
            return code * 31 + message.hashCode();
        }

        @Override
        public String toString(){
            return StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ) + code + StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ) + message + ')';
        }
    }
}
