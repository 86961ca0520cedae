/*
 * Sends report payloads over one connection per cn.jiguang.by.g target and reports each payload's
 * outcome back through JCoreManager.onEvent. createTask stamps a payload with a persisted
 * sequence, dispatchTask picks a target from the task's tag-derived candidates and files the task
 * in tasksByGroup, and submitTask either opens a session (a ReportTask that runs runSession) or
 * sends at once. runSession connects, triggers refreshSession to push the queued tasks, then reads
 * replies that handleResponse matches to tasks by sequence. Entries registered with
 * cn.jiguang.ce.b under 50000 plus a task sequence drive retries, entries under 60000 plus a
 * session id end sessions, and finishSession either redispatches leftover tasks or reports them
 * with an error code.
 */
package cn.jiguang.keepalive;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;

import app.ui.splash.progress.StringDecryptor;

import java.io.Closeable;
import java.io.File;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    /**
     * Created lazily by getInstance; ReportTask reaches the shared sessions and task maps through
     * it.
     */
    public static ReportManager instance;
    /**
     * runSession's read loop exits once this is true and then logs which way the session ended.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Maps each target to its session id and connection; an entry exists from submitTask until
     * finishSession removes it, and dispatchTask prefers targets found here.
     */
    public final Map<cn.jiguang.by.g, Pair<Integer, cn.jiguang.cd.a>> sessions = new ConcurrentHashMap<>(); // session info
    /**
     * Holds the in-flight tasks per target, keyed by task sequence, so a reply's sequence can be
     * matched back to its task and the leftovers redispatched or failed when the session ends.
     */
    public final Map<cn.jiguang.by.g, ConcurrentHashMap<Integer, SendTask>> tasksByGroup = new ConcurrentHashMap<>(); //tasks key is the sequence
    /**
     * Tag to candidate targets, filled from stored JSON by loadTagGroups only while it is empty.
     */
    public Map<String, Set<cn.jiguang.by.g>> tagGroups = new HashMap<>();

    /**
     * Creates the single instance under the class lock; the second null check stops two threads
     * that both passed the first one from building two managers.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Turns a caller tag into a key for tagGroups: an empty tag and several fixed spellings
     * collapse onto shared fixed keys, a tag already present in tagGroups passes through
     * unchanged, and any other tag falls to a fixed fallback key.
     */
    private String resolveTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (tag.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // Checked only after the fixed spellings, so a stored tag that equals one of them is still
        // remapped.
        if (tagGroups.containsKey(tag)) {
            return tag;
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Builds the ordered candidate list for a task; the LinkedHashSet keeps insertion order, which
     * dispatchTask relies on when it takes the first candidate.
     */
    private LinkedHashSet<cn.jiguang.by.g> selectGroups(Context context, Set<String> tags) {
        LinkedHashSet<cn.jiguang.by.g> result = new LinkedHashSet<>();
        // When this configured value is present and its a() check passes, it becomes the only
        // candidate and the tags are ignored.
        cn.jiguang.by.g tertiary = cn.jiguang.by.g.a(cn.jiguang.bx.a.d());
        if (tertiary != null && tertiary.a()) {
            result.add(tertiary);
        } else {
            // Otherwise candidates come from the tags, and entries that are null or fail a() are
            // dropped.
            Set<cn.jiguang.by.g> strings = findGroups(context, tags);
            if (strings != null) {
                for (cn.jiguang.by.g str : strings) {
                    if (str != null && str.a()) {
                        result.add(str);
                    }
                }
            }
        }
        cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    /**
     * Matches one reply to its task by sequence and decides between success, ending the session,
     * and retrying the task on another target.
     */
    private void handleResponse(Context context, ByteBuffer in, cn.jiguang.by.g group) {
        try {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + in.array().length);
            // Only replies whose byte at index 2 is 0 or 1 are read as acknowledgements; every
            // other reply is just logged.
            byte command = in.get(2);
            if (command == 1 || command == 0) {
                // Sequence sits at bytes 15–16 and status at bytes 17–18, so a reply shorter than
                // 19 bytes throws here and lands in the catch below.
                short sequence = in.getShort(15);
                short status = in.getShort(17);
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status);
                // Cancels the retry entry before the lookup, so a late retry cannot resend a task
                // that has been answered.
                cn.jiguang.ce.b.a().b(50000 + sequence);
                // Returns null when the task was already taken off by a retry or by finishSession,
                // in which case the reply is ignored.
                SendTask task = removeTask(group, sequence);
                if (task != null) {
                    // Status 0 reports success with code 0; status 401 ends the whole session and
                    // reports every pending task with 401; any other status sends the task on to
                    // its next candidate target.
                    if (status == 0) {
                        ReportTask rt = new ReportTask(context, 3, task);
                        rt.code = status;
                        cn.jiguang.bw.b.b(rt);
                    } else if (status == 401) {
                        finishSession(context, group, status);
                    } else {
                        dispatchTask(context, task);
                    }
                }
            } else {
                cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Sends one task on an open connection and arms both its retry and the session's idle entry.
     */
    private void sendData(Context context, int sequence, cn.jiguang.cd.a connection, cn.jiguang.by.g group, SendTask task) {
        // Uses the task's own sequence in the header; the sequence parameter is the session id,
        // used only for the 60000-band entry.
        byte[] packet = buildPacket(context, task.data, task.type, task.sequence);
        if (packet != null && packet.length != 0) {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + packet.length + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + task);
            // Set before sending so that a later refreshSession skips this task; dispatchTask
            // clears it again when the task moves to another target.
            task.sent = true;
            connection.a(packet);
            // Both bands stay apart because session ids and task sequences are kept below 10000:
            // task entries fall in 50000–59999 and session entries in 60000–69999, matching the
            // bands ReportTask.a tests.
            cn.jiguang.ce.b.a().b(sequence + 60000, 31000L, new ReportTask(context, group)); //timeout
            cn.jiguang.ce.b.a().b(task.sequence + 50000, 15000L, new ReportTask(context, task)); //retry
        } else {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + task);
            failTask(context, task, -1);
        }
    }

    /**
     * Tears down a target's session and settles every task still filed under it; errorCode 0 means
     * "try elsewhere", any other value is reported as the task's result.
     */
    private void finishSession(Context context, cn.jiguang.by.g group, int errorCode) {
        Pair<Integer, cn.jiguang.cd.a> session = sessions.remove(group);
        int sequence = 0;
        if (session != null) {
            sequence = session.first;
            // The connection is passed to cn.jiguang.f.i.a as a Closeable once its session entry
            // is gone.
            cn.jiguang.f.i.a((Closeable) session.second);
        }
        String msg;
        String tag;
        // Removing the whole map first means tasks redispatched below start a fresh map for their
        // new target and are not iterated again here.
        ConcurrentHashMap<Integer, SendTask> tasks = tasksByGroup.remove(group);
        // A clean end turns into -2 when the same context check dispatchTask runs before failing a
        // task with -2 does not pass.
        if (errorCode == 0 && !cn.jiguang.f.a.d(context)) {
            errorCode = -2;
        }
        // With no tasks left, only a session that actually had an id (greater than 0) is logged.
        if (tasks != null && tasks.size() > 0) {
            if (errorCode == 0) {
                tag = StringDecryptor.decrypt(new byte[]{-7, 113, -35, 64, -56, 98, -62, 96, -39, 119, -33}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sb.append(sequence);
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sb.append(group);
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                msg = sb.toString();
            } else {
                tag = StringDecryptor.decrypt(new byte[]{111, 97, 75, 80, 94, 114, 84, 112, 79, 103, 73}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sb.append(sequence);
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sb.append(group);
                sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sb.append(errorCode);
                msg = sb.toString();
            }
            cn.jiguang.bt.d.c(tag, msg);
            Iterator<SendTask> iterator = tasks.values().iterator();
            while (iterator.hasNext()) {
                SendTask task = iterator.next();
                if (task == null) {
                    continue;
                }
                // Each task's pending retry is cancelled, so it is settled only through this loop.
                cn.jiguang.ce.b.a().b(task.sequence + 50000);
                // Example: candidates {A, B}; the first dispatch picked A and left {B}; A's
                // session ends with 0, so the task moves to B and leaves {}; if B's session ends
                // the same way, dispatchTask finds no candidates and fails it with -1.
                if (errorCode == 0) {
                    dispatchTask(context, task);
                } else {
                    ReportTask rt = new ReportTask(context, 3, task);
                    rt.code = errorCode;
                    cn.jiguang.bw.b.b(rt);
                }
            }
        } else {
            if (sequence > 0) {
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + group + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs a session's connect-and-read loop for one target; it is started by an action-1
     * ReportTask that submitTask creates.
     */
    private void runSession(Context context, cn.jiguang.by.g group) {
        if (group == null) {
            return;
        }
        try {
            Pair<Integer, cn.jiguang.cd.a> session = sessions.get(group);
            if (session == null) {
                return;
            }
            cn.jiguang.cd.a connection = session.second;
            // Returns when connection.b() is already true, the same state in which submitTask and
            // refreshSession send directly, so a second loop is not started for one connection.
            if (connection == null || connection.b()) {
                return;
            }
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + session.first + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + group);
            // A result of 0 means connected; the action-2 ReportTask then sends every task that
            // queued while connecting.
            if (connection.a(group.a, group.b) == 0) {
                cn.jiguang.bw.b.b(new ReportTask(context, 2, group));
                ReportTask timeout = new ReportTask(context, group);
                // Each reply re-arms the session's 31-second entry, so the session ends only after
                // a quiet gap; a cn.jiguang.ca.f exception ends the loop, and code -997 is not
                // logged.
                while (!stopped.get()) {
                    try {
                        ByteBuffer in = connection.a();
                        handleResponse(context, in, group);
                        cn.jiguang.ce.b.a().b(session.first + 60000, 31000L, timeout);
                    } catch (cn.jiguang.ca.f e) {
                        if (e.a != -997) {
                            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                        }
                        break;
                    }
                }
            } else {
                finishSession(context, group, 0);
            }
            // Runs on every path out of the loop; when the connect branch has already finished the
            // session, both removes return null and nothing is reported twice.
            finishSession(context, group, 0);
            if (stopped.get()) {
                cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{85, -16, 113, -63, 100, -29, 110, -31, 117, -10, 115}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{69, -48, 97, -31, 116, -61, 126, -63, 101, -42, 99}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            cn.jiguang.bt.d.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Returns null for empty payloads and for payloads over 30683 bytes, which sendData turns into
     * a -1 failure.
     */
    private byte[] buildPacket(Context context, byte[] data, int type, int sequenceId) {
        if (data == null || data.length == 0 || data.length > 30683) {
            return null;
        }
        // Capacity is the payload plus 37; the largest allowed payload gives 30683 + 37 = 30720,
        // the buffer size submitTask passes to cn.jiguang.cd.b.
        cn.jiguang.cf.b pb = new cn.jiguang.cf.b(data.length + 37);
        // packet header
        pb.b(0);
        pb.a(1);
        pb.a((long) cn.jiguang.ca.b.a().b()); //flag
        // The id is read from storage and is also fed into the checksum, so both fields are built
        // from the same value.
        long id = cn.jiguang.g.b.a(context, cn.jiguang.g.a.d()).longValue();
        pb.b(id); //id
        pb.a(computeChecksum(context, id, data)); //key
        pb.a((long) type); //type
        pb.b(sequenceId); //sequence
        pb.a(data);
        pb.b(pb.a(), 0);
        return pb.b();
    }

    /**
     * Derives a 16-byte key field from the id, a stored session string (the second stored key is
     * used when the first is empty) and the payload.
     */
    public static byte[] computeChecksum(Context ctx, long id, byte[] data) {
        String session = cn.jiguang.g.b.a(ctx, cn.jiguang.g.a.g());
        if (TextUtils.isEmpty(session)) {
            session = cn.jiguang.g.b.a(ctx, cn.jiguang.g.a.h());
        }
        byte[] key = cn.jiguang.f.g.c((id + cn.jiguang.f.g.e(session) + cn.jiguang.f.g.b(data)));
        // A null result gives a fresh 16-byte array, and a 16-byte result is used as it is.
        if (key == null) {
            return new byte[16];
        }
        if (key.length == 16) {
            return key;
        }
        byte[] ret = new byte[16];
        System.arraycopy(data, 0, ret, 0, Math.min(key.length, 16));
        return ret;
    }

    /**
     * Synchronized so that two dispatches to the same target cannot both see no session and open
     * two connections.
     */
    private synchronized void submitTask(Context context, cn.jiguang.by.g target, SendTask task) {
        Pair<Integer, cn.jiguang.cd.a> session = sessions.get(target);
        cn.jiguang.cd.a connection = null;
        if (session != null) {
            connection = session.second;
        }
        // With no session yet, the task is not sent here; it waits in tasksByGroup until the new
        // session's refreshSession sends it.
        if (connection == null) {
            connection = new cn.jiguang.cd.b(30720, 19);
            int sequence = nextSessionId();
            sessions.put(target, new Pair<>(sequence, connection));
            ReportTask rt = new ReportTask(context, 1, target);
            cn.jiguang.co.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rt);
        } else if (connection.b()) {
            sendData(context, session.first, connection, target, task);
        }
    }

    /**
     * Takes the task out of its target's map, cancels its retry and reports the given code as its
     * result.
     */
    private void failTask(Context context, SendTask task, int code) {
        cn.jiguang.by.g group = task.group;
        if (group != null) {
            ConcurrentHashMap<Integer, SendTask> tasks = tasksByGroup.get(group);
            if (tasks != null) {
                tasks.remove(task.sequence);
            }
        }
        cn.jiguang.ce.b.a().b(task.sequence + 50000);
        ReportTask rt = new ReportTask(context, 3, task);
        rt.code = code;
        cn.jiguang.bw.b.b(rt);
    }

    /**
     * Only fills the task; nothing is sent until dispatchTask is called with it.
     */
    public SendTask createTask(Context context, JSONObject json,
                               byte[] data,
                               int type,
                               File file,
                               Set<String> tags,
                               ReportCallBack callBack, String requestId) {
        SendTask task = new SendTask();
        task.json = json;
        task.type = type;
        task.data = data;
        task.file = file;
        task.tags = tags;
        // Drawn here so that every task has its sequence before it enters tasksByGroup or builds a
        // header.
        task.sequence = nextSequence(context);
        task.callBack = callBack;
        task.requestId = requestId;
        return task;
    }

    /**
     * Dispatch the task for transmission
     *
     * @param context context
     * @param task    task
     */
    public void dispatchTask(Context context, SendTask task) {
        // Any exception is logged and swallowed, which can leave a task neither sent nor reported.
        try {
            // A null candidate set marks the first dispatch: only then are the candidates chosen
            // and the retry entry armed; later dispatches go on with the shrinking candidate set.
            boolean first = task.candidates == null;
            if (first) {
                cn.jiguang.ce.b.a().a(context);
                task.candidates = selectGroups(context, task.tags);
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + task);
            }
            if (!cn.jiguang.f.a.d(context)) {
                failTask(context, task, -2);
                return;
            }
            cn.jiguang.by.g target = null;
            if (task.candidates != null && !task.candidates.isEmpty()) {
                // A candidate that already has a session is preferred, so tasks share an open
                // connection; otherwise the first candidate in tag order is taken.
                for (cn.jiguang.by.g g : sessions.keySet()) {
                    if (task.candidates.contains(g)) {
                        target = g;
                        cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + target);
                        break;
                    }
                }
                if (target == null) {
                    target = task.candidates.iterator().next();
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + target);
                }
            } else {
                failTask(context, task, -1);
                return;
            }
            task.group = target;
            // Removing the target makes each retry or failed session move the task to a different
            // target until none are left.
            task.candidates.remove(target);
            if (first) {
                cn.jiguang.ce.b.a().b(task.sequence + 50000, 15000L, new ReportTask(context, task));
            }
            ConcurrentHashMap<Integer, SendTask> tasks = tasksByGroup.get(target);
            if (tasks == null) {
                tasks = new ConcurrentHashMap<>();
                tasksByGroup.put(target, tasks);
            }
            // Cleared because a redispatched task may still carry true from a send to its previous
            // target.
            task.sent = false;
            tasks.put(task.sequence, task);
            submitTask(context, target, task);
        } catch (Throwable e) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Persists a rolling task sequence; the lock keeps two calls in this process from reading the
     * same stored value.
     */
    public static synchronized int nextSequence(Context context) {
        Integer sequence = cn.jiguang.g.b.b(context, cn.jiguang.g.a.N());
        if (sequence == null) {
            // With nothing stored, starts from a random value in 0–9999.
            sequence = Math.abs(new SecureRandom().nextInt(10000));
        }
        // Wraps within 0–9999 so the value fits the 50000 band, e.g. a stored 9999 yields 0.
        sequence = (sequence + 1) % 10000;
        cn.jiguang.g.b.a(context, new cn.jiguang.g.a[]{cn.jiguang.g.a.N().a(sequence)});
        return sequence;
    }

    /**
     * Fetches and removes in two steps and returns the task, or null when the target is null or
     * has no map.
     */
    private SendTask removeTask(cn.jiguang.by.g group, int sequence) {
        if (group != null) {
            ConcurrentHashMap<Integer, SendTask> tasks = tasksByGroup.get(group);
            if (tasks != null) {
                SendTask task = tasks.get(sequence);
                tasks.remove(sequence);
                return task;
            }
        }
        return null;
    }

    /**
     * Intersects the target sets of all tags in order; an unknown tag, an empty intersection, or
     * no tags at all returns the fallback entry instead.
     */
    private Set<cn.jiguang.by.g> findGroups(Context context, Set<String> tags) {
        // Loads from storage only while the map is empty, so later changes to the stored JSON are
        // not picked up.
        loadTagGroups(context);
        Set<cn.jiguang.by.g> groups = null;
        if (tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                String resolved = resolveTag(tag);
                Set<cn.jiguang.by.g> groupTags = tagGroups.get(resolved);
                // Example: tags {x, y} with x→{A, B, C} and y→{B, C, D} give {B, C} in x's order;
                // if y mapped to {D} alone, the fallback set would be returned.
                if (groupTags == null || groupTags.isEmpty()) {
                    return tagGroups.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                if (groups == null) {
                    // copy so the intersection does not change the stored groups
                    groups = new LinkedHashSet<>(groupTags);
                } else {
                    // Safe to narrow because groups is a copy; the fallback set that is returned
                    // directly is not changed here, since selectGroups copies it.
                    groups.retainAll(groupTags);
                }
                if (groups.isEmpty()) {
                    return tagGroups.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            return groups;
        }
        return tagGroups.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Storage is read only when nothing is loaded yet; a malformed JSON string leaves the map as
     * it was.
     */
    private void loadTagGroups(Context ctx) {
        if (tagGroups == null || tagGroups.isEmpty()) {
            String json = cn.jiguang.g.b.a(ctx, cn.jiguang.g.a.W());
            if (!TextUtils.isEmpty(json)) {
                try {
                    parseTagGroups(new JSONObject(json));
                } catch (JSONException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Expects an object whose keys are tags and whose values are arrays of strings, each parsed
     * into a cn.jiguang.by.g; entries that are null or fail a() are dropped.
     */
    private void parseTagGroups(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }
        try {
            Map<String, Set<cn.jiguang.by.g>> map = new HashMap<>();
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String tag = iterator.next();
                JSONArray groupArr = json.optJSONArray(tag);
                LinkedHashSet<cn.jiguang.by.g> sets = new LinkedHashSet<>();
                if (groupArr != null) {
                    for (int i = 0; i < groupArr.length(); i++) {
                        cn.jiguang.by.g group = cn.jiguang.by.g.a(groupArr.getString(i));
                        if (group != null && group.a()) {
                            sets.add(group);
                        }
                    }
                }
                // A tag whose entries were all dropped still maps to an empty set, which
                // findGroups treats like an unknown tag.
                map.put(tag, sets);
            }
            // Replaces tagGroups only with a non-empty result, and a JSONException partway through
            // discards the whole parse.
            if (!map.isEmpty()) {
                tagGroups = map;
            }
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Not persisted, so session ids restart from 1 in a new process and wrap within 0–9999.
     */
    public static synchronized int nextSessionId() {
        sequence = (sequence + 1) % 10000;
        return sequence;
    }

    public static int sequence;

    /**
     * Sends every task of a target that has not been sent yet, then re-arms the session's
     * 31-second entry.
     */
    private void refreshSession(Context context, cn.jiguang.by.g group) {
        cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + group + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ConcurrentHashMap<Integer, SendTask> tasks = tasksByGroup.get(group);
        Pair<Integer, cn.jiguang.cd.a> session = sessions.get(group);
        if (session == null) {
            return;
        }
        if (tasks != null) {
            cn.jiguang.cd.a connection = session.second;
            // Sends only when connection.b() is true; otherwise the tasks stay queued until a
            // later refresh or finishSession.
            if (connection != null && connection.b()) {
                for (SendTask task : tasks.values()) {
                    if (task != null && !task.sent) {
                        sendData(context, session.first, connection, group, task);
                    }
                }
            }
        }
        cn.jiguang.ce.b.a().b(session.first + 60000, 31000L, new ReportTask(context, group));
    }

    /**
     * One class serves two roles: actions 1–3 run through run(), while instances built without an
     * action are registered by id and handled through a(Message).
     */
    public static class ReportTask extends cn.jiguang.ce.a implements Runnable {

        public Context context;
        public int action;
        /**
         * Either a cn.jiguang.by.g or a SendTask; each branch checks the type before casting and
         * does nothing on a mismatch.
         */
        public final Object target;
        public int code;

        public ReportTask(Context context, int action, Object target) {
            this.context = context;
            this.action = action;
            this.target = target;
        }

        /**
         * Leaves action at 0, so run() does nothing and only a(Message) acts on it.
         */
        public ReportTask(Context context, Object target) {
            this.context = context;
            this.target = target;
        }

        @Override
        public void a(Message msg) {
            // The band of msg.what decides the handling: 60000 and above ends the target's session
            // with code 0, which redispatches its tasks; 50000 to 59999 takes the task off its
            // current target and dispatches it to the next candidate.
            int base = msg.what;

            //session timeout
            if (base >= 60000) {
                if (target instanceof cn.jiguang.by.g) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + target);
                    ReportManager.getInstance().finishSession(context, (cn.jiguang.by.g) target, 0);
                }
            } else if (base >= 50000) { //task timeout retry
                if (target instanceof SendTask) {
                    SendTask task = (SendTask) target;
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + task);
                    // Removed first so the old target's map no longer holds the task when a reply
                    // to the earlier send arrives.
                    ReportManager.getInstance().removeTask(task.group, task.sequence);
                    ReportManager.getInstance().dispatchTask(context, task);
                }
            }
        }

        @Override
        public void run() {
            try {
                // Action 1 runs the session loop, action 2 sends queued tasks, and action 3 hands
                // the task's fields and code to JCoreManager.onEvent; exceptions are swallowed.
                switch (action) {
                    case 1: //run session
                        if (target instanceof cn.jiguang.by.g) {
                            ReportManager.getInstance().runSession(context, (cn.jiguang.by.g) target);
                        }
                        break;
                    case 2: //resend unsent tasks of the session
                        if (target instanceof cn.jiguang.by.g) {
                            ReportManager.getInstance().refreshSession(context, (cn.jiguang.by.g) target);
                        }
                        break;
                    case 3: //report the task result
                        if (target instanceof SendTask) {
                            SendTask task = (SendTask) target;
                            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + task + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
                            JCoreManager.onEvent(context,
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    61, "", null,
                                    code,
                                    task.json,
                                    task.data,
                                    task.type,
                                    task.file,
                                    task.tags,
                                    task.callBack,
                                    task.requestId);
                        }
                        break;
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Carries one payload through dispatch, send, retry and the final report.
     */
    public static class SendTask {

        public int type;
        public JSONObject json;
        public byte[] data;
        public File file;
        public Set<String> tags;
        /**
         * Stays -1 until createTask sets it from nextSequence.
         */
        public int sequence = -1;
        public transient ReportCallBack callBack;
        public transient String requestId;
        /**
         * Null before the first dispatch; each dispatch removes the target it picks, so an empty
         * set ends the retries with -1.
         */
        public LinkedHashSet<cn.jiguang.by.g> candidates;
        public cn.jiguang.by.g group;
        /**
         * True once sendData has written the task to the current target's connection.
         */
        public boolean sent;

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tags + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + group + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + candidates + "}";
        }
    }
}
