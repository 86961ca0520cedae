/*
 * Builds a patched binary from an input file and a patch source. The constructor sizes an empty
 * output from the source's recorded file size and creates a shared state. writeTo first requires
 * the input's signature to equal the one stored in the source. It then copies every section offset
 * from the source into the output header and builds one section patcher per section, all sharing
 * the same source, input, output and state. It runs them in a fixed order, writes the event name
 * and labels, finishes the output and streams it out. writeFile sends the same result to a file.
 */
package com.quanenix.patch.core.applier;

import com.quanenix.patch.core.applier.section.algorithm.BuffersPatcher;
import com.quanenix.patch.core.applier.section.algorithm.CursorsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.EntriesPatcher;
import com.quanenix.patch.core.applier.section.algorithm.FramesPatcher;
import com.quanenix.patch.core.applier.section.algorithm.HeadersPatcher;
import com.quanenix.patch.core.applier.section.algorithm.IndicesPatcher;
import com.quanenix.patch.core.applier.section.algorithm.ItemsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.KeyKindsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.LabelsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.LaunchersPatcher;
import com.quanenix.patch.core.applier.section.algorithm.NodesPatcher;
import com.quanenix.patch.core.applier.section.algorithm.RecordsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.SectionPatcher;
import com.quanenix.patch.core.applier.section.algorithm.SectionsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.StreamsPatcher;
import com.quanenix.patch.core.applier.section.algorithm.TablesPatcher;
import com.quanenix.patch.core.applier.source.PatchSource;
import com.quanenix.patch.core.applier.state.PatchState;
import com.quanenix.patch.core.util.Utils;
import com.quanenix.patch.format.model.BinaryFile;
import com.quanenix.patch.format.model.BufferEntry;
import com.quanenix.patch.format.model.CursorEntry;
import com.quanenix.patch.format.model.Entry;
import com.quanenix.patch.format.model.FrameEntry;
import com.quanenix.patch.format.model.Header;
import com.quanenix.patch.format.model.HeaderEntry;
import com.quanenix.patch.format.model.ItemEntry;
import com.quanenix.patch.format.model.KeyKindEntry;
import com.quanenix.patch.format.model.LabelEntry;
import com.quanenix.patch.format.model.LauncherEntry;
import com.quanenix.patch.format.model.NodeEntry;
import com.quanenix.patch.format.model.RecordEntry;
import com.quanenix.patch.format.model.SectionEntry;
import com.quanenix.patch.format.model.StreamEntry;
import com.quanenix.patch.format.model.TableEntry;
import com.quanenix.patch.format.model.util.ByteArrays;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class Patcher {
    /**
     * The input and source are only read, while output and state are written by the section
     * patchers during writeTo.
     */
    public final BinaryFile input;
    public final PatchSource source;

    public final BinaryFile output;
    public final PatchState state;

    /**
     * Every patcher field stays null until writeTo assigns it, so reading these before a write
     * sees nothing.
     */
    public SectionPatcher<RecordEntry> records;
    public SectionPatcher<LabelEntry> labels;
    public SectionPatcher<HeaderEntry> headers;
    public SectionPatcher<Integer> indices;
    public SectionPatcher<KeyKindEntry> keyKinds;
    public SectionPatcher<LauncherEntry> launchers;
    public SectionPatcher<SectionEntry> sections;
    public SectionPatcher<NodeEntry> nodes;
    public SectionPatcher<CursorEntry> cursors;
    public SectionPatcher<FrameEntry> frames;
    public SectionPatcher<BufferEntry> buffers;
    public SectionPatcher<Entry> entries;
    public SectionPatcher<TableEntry> tables;
    public SectionPatcher<ItemEntry> items;
    public SectionPatcher<StreamEntry> streams;

    /**
     * Both streams are parsed here into a BinaryFile and a PatchSource before the main constructor
     * runs.
     */
    public Patcher(InputStream in, InputStream src) throws IOException {
        this(new BinaryFile(in), new PatchSource(src));
    }

    /**
     * No signature check happens here; a mismatched input is only detected when writeTo runs.
     */
    public Patcher(BinaryFile inputFile, PatchSource patchSource) {
        input = inputFile;
        source = patchSource;

        // The output buffer takes its size from the source's fileSize, the same value later stored
        // in header.fileSize.
        output = new BinaryFile(patchSource.fileSize());
        state = new PatchState();
    }

    public void writeTo(OutputStream out) throws IOException {
        final byte[] patchSha1 = input.computeSignature(false);
        // A null input signature is reported as an IOException before any header field or section
        // is touched.
        if (patchSha1 == null) {
            throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (source == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // The input has to match the signature recorded in the patch source.
        final byte[] sourceSha1 = source.signature();
        // Any difference reported by ByteArrays.compare aborts the write, and the message carries
        // both signatures printed with Arrays.toString.
        if (ByteArrays.compare(patchSha1, sourceSha1) != 0) {
            throw new IOException(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Arrays.toString(patchSha1), Arrays.toString(sourceSha1)));
        }

        // The event name starts at offset 0 with size 1, and labels also get size 1, before the
        // remaining offsets are copied from the source.
        final Header header = output.getHeader();
        header.eventName.offset = 0;
        header.eventName.size = 1;
        header.labels.size = 1;

        header.symbols.offset = source.symbolsOffset();
        header.types.offset = source.typesOffset();
        header.headers.offset = source.headersOffset();
        header.state.offset = source.stateOffset();

        header.ignoredActivities.offset = source.ignoredActivitiesOffset();
        header.indices.offset = source.indicesOffset();
        header.sections.offset = source.sectionsOffset();
        header.labels.offset = source.labelsOffset();
        header.frames.offset = source.framesOffset();
        header.buffers.offset = source.buffersOffset();
        header.launchers.offset = source.launchersOffset();
        header.keyKinds.offset = source.keyKindsOffset();
        header.tables.offset = source.tablesOffset();
        header.streams.offset = source.streamsOffset();
        header.entries.offset = source.entriesOffset();
        header.cursors.offset = source.cursorsOffset();
        header.nodes.offset = source.nodesOffset();

        header.fileSize = source.fileSize();

        // Items are sorted in natural order, and computeSizes runs only after every offset and
        // that order are set, so it sees the final layout.
        Arrays.sort(header.items);
        header.computeSizes();

        // Each patcher is constructed over the same four objects, so all of them write into one
        // output and share one PatchState.
        records = new RecordsPatcher(source, input, output, state);
        indices = new IndicesPatcher(source, input, output, state);
        sections = new SectionsPatcher(source, input, output, state);
        labels = new LabelsPatcher(source, input, output, state);
        headers = new HeadersPatcher(source, input, output, state);
        keyKinds = new KeyKindsPatcher(source, input, output, state);
        launchers = new LaunchersPatcher(source, input, output, state);
        nodes = new NodesPatcher(source, input, output, state);
        cursors = new CursorsPatcher(source, input, output, state);
        frames = new FramesPatcher(source, input, output, state);
        entries = new EntriesPatcher(source, input, output, state);
        buffers = new BuffersPatcher(source, input, output, state);
        streams = new StreamsPatcher(source, input, output, state);
        tables = new TablesPatcher(source, input, output, state);
        items = new ItemsPatcher(source, input, output, state);
        // The patchers run in this fixed order, which differs from the construction order above;
        // because they share state and output, moving a call can change what a later patcher
        // finds.
        records.execute();
        indices.execute();
        launchers.execute();
        sections.execute();
        labels.execute();
        headers.execute();
        streams.execute();
        cursors.execute();
        nodes.execute();
        items.execute();
        buffers.execute();
        entries.execute();
        frames.execute();
        tables.execute();
        keyKinds.execute();

        // The event name and labels are written only after all patchers have run, into sections
        // opened at the offsets set above.
        header.writeEventName(output.openSection(header.eventName.offset));
        header.writeLabels(output.openSection(header.labels.offset));

        // finish is called before write, so the bytes sent to out reflect the completed output.
        output.finish();
        output.write(out);
    }

    /**
     * The file is wrapped in a BufferedOutputStream, so writeTo's output reaches the file through
     * that buffer.
     */
    public void writeFile(File file) throws IOException {
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            writeTo(out);
        } finally {
            // This runs whether or not writeTo throws; out is still null here when
            // FileOutputStream could not open the file.
            Utils.closeQuietly(out);
        }
    }
}
