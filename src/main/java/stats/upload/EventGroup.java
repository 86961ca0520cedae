/*
 * Serializes a named group of event records as a FlatBuffers event list, one entry per record, and
 * finishes the builder on that list; the group name also serves as the part's url. A null event
 * list writes nothing and leaves the builder unfinished.
 */
package stats.upload;

import com.google.flatbuffers.FlatBufferBuilder;

import stats.schema.ByteUnit;
import stats.schema.EventList;

import app.ui.splash.progress.StringDecryptor;

import track.event.model.EventRecord;

import java.util.List;

public class EventGroup extends BufferPayload {
    public List<EventRecord> events;
    public String name;


    public EventGroup(String name, List<EventRecord> events) {
        this.events = events;
        this.name = name;
    }

    @Override
    public final String getUrl() {
        return this.name;
    }

    @Override
    public void writeTo(FlatBufferBuilder byteWriter) {
        // At the top of each pass, index is set to i + 1 and then becomes the next i, so the loop
        // visits every record exactly once.
        int index;
        if (this.events == null) {
            return;
        }
        int size = this.events.size();
        int[] offsets = new int[size];
        for (int i = 0; i < size; i = index) {
            index = i + 1;
            // The value string is added before the name string.
            int eventValue = byteWriter.createString(this.events.get(i).getEV());
            // The fifth argument is fixed at 0 and one string field is always the empty string,
            // whatever the record.
            offsets[i] = ByteUnit.create(
                    byteWriter,
                    byteWriter.createString(String.valueOf(this.events.get(i).getEN())),
                    eventValue,
                    this.events.get(i).getET(),
                    (byte) this.events.get(i).getNT(),
                    0,
                    byteWriter.createString(""),
                    this.events.get(i).getVC(),
                    byteWriter.createString(this.events.get(i).getVN()),
                    byteWriter.createString(this.events.get(i).getCI()),
                    byteWriter.createString(this.events.get(i).getMN()),
                    byteWriter.createString(StringDecryptor.decrypt(
                            new byte[]{63},
                            new byte[]{}
                    ))
            );
        }
        // Wraps all entry offsets in one vector, then builds the list table around it and finishes
        // the builder on that table.
        byteWriter.finish(EventList.create(
                byteWriter,
                EventList.createVector(
                        byteWriter, offsets
                )
        ));
    }
}
