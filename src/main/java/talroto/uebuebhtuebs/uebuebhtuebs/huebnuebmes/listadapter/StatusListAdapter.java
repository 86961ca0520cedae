package talroto.uebuebhtuebs.uebuebhtuebs.huebnuebmes.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.splash.progress.StringDecryptor;
import app.battery.saver.ui.adapter.IntentAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

import trade.battery.matrices.batterysave.R;

/**
 * Adapter responsável por exibir uma lista de itens de status,
 * onde cada item possui um título, uma mensagem e um ícone que pode
 * ser trocado por uma barra de progresso.
 *
 * Suporta atualizações parciais via payload, que alteram apenas
 * o ícone e a barra de progresso.
 */
public final class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.StatusViewHolder> {
    
    /** Contexto do adapter. */
    public final Context context;
    
    /** Lista de itens que serão exibidos no adapter. */
    public final List<IntentAction> items;
    
    /** Valor comparado no bind para decidir se o divisor é exibido. */
    public final String title;

    /**
     * Construtor do adapter.
     *
     * @param context contexto da aplicação
     * @param items lista de itens a serem exibidos
     * @param title valor que define a exibição do divisor
     */
    public StatusListAdapter(Context context, List<IntentAction> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    /**
     * Cria o ViewHolder para um novo item da lista,
     * inflando o layout correspondente e retornando o holder configurado.
     */
    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_status, parent, false);
        return new StatusViewHolder(view);
    }

    /**
     * Retorna o contexto utilizado pelo adapter.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Informa quantos itens existem na lista.
     * A lista é obrigatória.
     */
    @Override
    public int getItemCount() {
        Intrinsics.checkNotNull(this.items);
        return this.items.size();
    }

    /**
     * Binding com payloads: faz o binding completo, restaura o ícone padrão
     * e, se houver payload, alterna entre a barra de progresso e o ícone alternativo.
     */
    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder viewHolder,
                                 int position,
                                 @NonNull List<Object> payloads) {

        super.onBindViewHolder(viewHolder, position, payloads);

        viewHolder.getIconView().setImageResource(R.drawable.ic_status_default);
        viewHolder.getProgressBar().setVisibility(View.GONE);
        viewHolder.getIconView().setVisibility(View.VISIBLE);

        // Se existirem payloads, executa um partial update
        if (!payloads.isEmpty()) {
            Object payload = CollectionsKt.first(payloads);

            // Payload que mostra a barra de progresso
            if (Intrinsics.areEqual(payload, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                viewHolder.getProgressBar().setVisibility(View.VISIBLE);
                viewHolder.getIconView().setVisibility(View.GONE);

                // Payload que mostra o ícone alternativo
            } else if (Intrinsics.areEqual(payload, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                viewHolder.getProgressBar().setVisibility(View.GONE);
                viewHolder.getIconView().setVisibility(View.VISIBLE);
                viewHolder.getIconView().setImageResource(R.drawable.ic_status_updated);
            }

        } else {
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    /**
     * Binding completo quando nenhum payload é fornecido.
     * Título e mensagem ausentes recebem valores padrão.
     */
    @Override
    public void onBindViewHolder(StatusViewHolder statusViewHolder, int position) {
        TextView titleView = statusViewHolder.getTitleView();
        String titleText = "";
        if (this.items != null) {
            IntentAction item = this.items.get(position);
            if (item != null) {
                String value = item.getTitle();
                if (value != null) {
                    titleText = value;
                }
            }
        }
        titleView.setText(titleText);

        TextView subtitleView = statusViewHolder.getSubtitleView();
        String messageText;
        if (this.items == null) {
            messageText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            IntentAction item = this.items.get(position);
            if (item == null) {
                messageText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                messageText = item.getMessage();
                if (messageText == null) {
                    messageText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
            }
        }
        subtitleView.setText(messageText);
        statusViewHolder.getIconView().setImageResource(R.drawable.ic_status_default);

        if (Intrinsics.areEqual(
                this.title,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        ) {
            statusViewHolder.getDivider().setVisibility(View.VISIBLE);
        } else {
            statusViewHolder.getContainer().setBackgroundResource(R.drawable.bg_status_item);
            statusViewHolder.getDivider().setVisibility(View.GONE);
        }
    }

    /**
     * Envia uma chamada para atualizar apenas o payload da view.
     * Útil principalmente quando você quer trocar o ícone
     * sem atualizar título ou mensagem.
     */
    public final void notifyPayload(String payload) {
        notifyItemRangeChanged(0, 1, payload);
    }

    /**
     * ViewHolder interno do StatusListAdapter.
     * Responsável por armazenar referências aos componentes do layout.
     */
    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final View divider;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;
        public final ProgressBar progressBar;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.item_container);
            this.divider = itemView.findViewById(R.id.divider);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.subtitleView = itemView.findViewById(R.id.tv_message);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.progressBar = itemView.findViewById(R.id.progress_bar);
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final View getDivider() {
            return this.divider;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }
    }
}
