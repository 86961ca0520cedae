/*
 * Runs as a coroutine body that flattens a document scan result into one list of media items and
 * passes it to the list screen's view model. Each BeaconDevice in the result data adds its items
 * in iteration order. Devices whose item list is null are skipped, and null data gives an empty
 * list. DocumentLoadCallback builds one of these when a document scan changes state, and
 * create/invoke make a fresh copy for each launch.
 */
package defPackage;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;

/**
 * 收集扫描结果中的文档条目
 * 并更新到ViewModel
 */
public final class DocumentItemsLoader extends SuspendLambda implements Function2<CoroutineScope,Continuation<? super Unit>, Object> {
        /**
         * State index of the body: only 0 is handled, and any other value reaches the
         * IllegalStateException branch.
         */
        public int label;
        public final ScanResult scanResult;
        public final DocumentListActivity activity;

        public DocumentItemsLoader(ScanResult scanResult,DocumentListActivity documentListActivity, Continuation<? super DocumentItemsLoader> continuation) {
            // Arity 2 matches the Function2 of scope and continuation that this lambda implements.
            super(2, (Continuation) continuation);
            this.scanResult = scanResult;
            this.activity = documentListActivity;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object data;
            ArrayList items;
            // The marker is read but not used: the body never suspends and returns Unit directly.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    // Rethrows any failure carried in the incoming result before work starts.
                    ResultKt.throwOnFailure(result);
                    items = new ArrayList();
                    // The data is treated as an Iterable of BeaconDevice; for example, devices
                    // holding 3 items, null and 2 items give a 5-item list in that order.
                    data = this.scanResult.getResult().getData();
                    if (data != null) {
                        Iterable devices = (Iterable) data;
                        for (Object element : devices) {
                            List<MediaItem> deviceItems;
                            BeaconDevice device = (BeaconDevice) element;
                            if ((deviceItems = device.getItems()) == null) {
                                continue;
                            }
                            items.addAll(deviceItems);
                        }
                    }
                    // Called even when the list is empty, so the screen still receives an update
                    // after a scan with no documents.
                    DocumentListActivity.getViewModelInstance(this.activity).updateItems(items);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The value argument is ignored; the copy keeps the same result and activity and
            // starts again at label 0.
            DocumentItemsLoader documentItemsLoader = new DocumentItemsLoader(this.scanResult, this.activity, (Continuation) completion);
            return (Continuation<Unit>) (Continuation) documentItemsLoader;
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Builds a fresh instance and runs its body at once with Unit as the resumed value.
            return ((DocumentItemsLoader) (Object) create(coroutineScope,continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
