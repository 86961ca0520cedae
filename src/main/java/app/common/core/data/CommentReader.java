/*
 * Extends CommentStore with read access: the full comment list, a lookup by message text, and
 * pending comments.
 */
package app.common.core.data;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import java.util.List;

public interface CommentReader extends CommentStore {

    List<BarrageAndComment> getComments();

    boolean hasComment(String message);

    List<BarrageAndComment> getPendingComments();

}
