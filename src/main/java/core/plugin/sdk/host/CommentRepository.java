package core.plugin.sdk.host;

import android.content.Context;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import java.util.List;

import app.sdk.core.comment.CommentLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The purchase page's host: loads the goods list, buys one goods item through a pay channel and
 * checks again after paying; the address of its page and the comments its store holds.
 */
public interface CommentRepository extends CommentLoader {
    void loadComments(Function2<? super Integer, ? super String, Unit> onResult, Function1<? super String, Unit> onError);

    void authorize(Context context, int payType, String goodsCode,
                   Function1<? super String, Unit> onStart,
                   Function3<? super String, ? super Boolean, ? super String, Unit> onFinished,
                   Function1<? super String, Unit> onPayResult,
                   Function3<? super String, ? super String, ? super String, Unit> onFailure,
                   Function0<Unit> onCancel);

    String getVersionName();

    List<BarrageAndComment> getComments();

    List<BarrageAndComment> getCommentHistory();
}
