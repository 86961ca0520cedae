package talroto.uebuebhtuebs.uebuebhtuebs.huebnuebmes.listadapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.feature.tools.AppItem;

import app.ui.splash.progress.StringDecryptor;
import core.client.app.module.permission.SettingsUtils;
import app.battery.saver.ui.adapter.ImageItemHolder;
import app.battery.saver.ui.adapter.IntentAction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

import trade.battery.matrices.batterysave.R;

/**
 * =========================================================================
 * MainListAdapter
 * =========================================================================
 *
 * Adapter utilizado para exibir os itens da lista principal da aplicação.
 *
 * Responsabilidades:
 *  • Exibir itens de texto (informações informativas).
 *  • Exibir um bloco especial tipo “carousel” para entradas do tipo 9,
 *    utilizado para mostrar a lista de estados.
 *
 * Funcionalidades adicionais:
 *  • Exibe um ícone pulsando no item “carousel” para dar destaque visual.
 *  • Trata ações como:
 *        - clique em item da lista
 *        - clique no container do carousel
 *  • Integra ações de configuração para location e night mode.
 *
 */
public final class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Contexto usado para consultar as configurações do sistema.
     */
    public final Context context;

    /**
     * Lista de itens usados no carousel.
     */
    public List<AppItem> items;

    /**
     * Lista de entradas textuais a serem exibidas na lista principal.
     */
    public final List<IntentAction> entries;

    /**
     * Evento disparado ao clicar nos botões de um item textual.
     */
    public final Function1<IntentAction, Unit> onItemClick;

    /**
     * Evento disparado ao tocar no container do carousel ou na ação de um item do carousel.
     */
    public final Function0<Unit> onMoreClick;

    /**
     * Animador usado para o efeito pulsante no ícone do carousel.
     * Este valor é armazenado para permitir cancelamento no ciclo de vida
     * (ex.: quando o adapter é desanexado do RecyclerView).
     */
    @Nullable
    public ValueAnimator pulseAnimator;

    /** Código que identifica o view type usado para o item especial (carousel). */
    public final int viewTypeCarousel = 1;

    /** Código para itens comuns da lista. */
    public final int viewTypeItem = 2;

    /**
     * Construtor do adapter.
     *
     * @param context       contexto de execução
     * @param items         itens do carousel
     * @param entries       itens textuais da lista
     * @param onItemClick   clique em item genérico
     * @param onMoreClick   acionado ao clicar no container do carousel
     */
    @SuppressWarnings("unchecked")
    public MainListAdapter(
            Context context,
            List<AppItem> items,
            List<IntentAction> entries,
            Function1<? super IntentAction, Unit> onItemClick,
            Function0<Unit> onMoreClick
    ) {
        this.context = context;
        this.items = items;
        this.entries = entries;
        this.onItemClick = (Function1<IntentAction, Unit>) onItemClick;
        this.onMoreClick = onMoreClick;
    }

    /**
     * Permite recuperar o evento do carousel.
     */
    public final Function0<Unit> getOnMoreClick() {
        return this.onMoreClick;
    }

    /**
     * Atualiza os itens do carousel.
     * Notifica a posição 0 para disparar o rebind.
     */
    public final void setItems(@Nullable List<AppItem> items) {
        this.items = items;
        this.notifyItemChanged(0);
    }

    /**
     * Retorna o contexto do adapter.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Número total de itens exibidos na lista principal.
     */
    @Override
    public int getItemCount() {
        Intrinsics.checkNotNull(this.entries);
        return this.entries.size();
    }

    /**
     * Define o tipo de visualização:
     *   • entradas do tipo 9 → carousel
     *   • demais entradas → item textual típico
     */
    @Override
    public int getItemViewType(int position) {
        return this.entries.get(position).getType() == 9
                ? this.viewTypeCarousel
                : this.viewTypeItem;
    }

    /**
     * Vincula dados genéricos e configurações avançadas ao item textual.
     * Também configura ações específicas (location, night mode).
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TextViewHolder) {

            IntentAction entry = this.entries.get(position);
            TextViewHolder textHolder = (TextViewHolder) holder;

            // Seta dados básicos no item
            textHolder.getTitleView().setText(entry.getTitle());
            textHolder.getSubtitleView().setText(entry.getMessage());

            // Define o textos/valores do botão ou card dependendo do tipo
            switch (entry.getType()) {
                case 13:
                    textHolder.getPriceView().setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 16:
                    textHolder.getPriceView().setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                default:
                    textHolder.getPriceView().setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            //  Listeners
            textHolder.getPriceView().setOnClickListener(v -> handleEntryClick(this, entry, v));
            textHolder.getActionView().setOnClickListener(v -> handleItemClick(this, entry, v));

            // Ações específicas para configurações de sistema
            if (entry.getType() == 12) {
                boolean enabledLocation = SettingsUtils.isLocationEnabled(this.context);

                textHolder.getActionView().setVisibility(enabledLocation ? View.GONE : View.VISIBLE);
                textHolder.getPriceView().setVisibility(enabledLocation ? View.VISIBLE : View.GONE);
            }

            if (entry.getType() == 13) {
                boolean night = SettingsUtils.isNightMode(this.context);

                textHolder.getActionView().setVisibility(night ? View.VISIBLE : View.GONE);
                textHolder.getPriceView().setVisibility(night ? View.GONE : View.VISIBLE);
            }
        } else if (holder instanceof CarouselHolder) {
            // Bloco especial tipo carousel
            if (this.items != null && this.items.size() != 0) {
                ((CarouselHolder) holder).getRecyclerView().setVisibility(View.VISIBLE);

                Intrinsics.checkNotNull(this.items);
                MultiTypeAdapter adapter = new MultiTypeAdapter(this.items);
                Intrinsics.checkNotNull(this.items);

                adapter.register(AppItem.class,
                        new ImageItemHolder(this.items.size()) {
                            @Override
                            public void onPrimaryAction() {
                                getOnMoreClick().invoke();
                            }
                        });

                ((CarouselHolder) holder).getRecyclerView().setAdapter(adapter);
            } else {
                ((CarouselHolder) holder).getRecyclerView().setVisibility(View.GONE);
            }

            ((CarouselHolder) holder).getContainer().setOnClickListener(v -> handleMoreClick(this, v));

            startPulse(this, ((CarouselHolder) holder).getImageView(), null, 2, null);
        }
    }

    /**
     * Acionado quando o usuário toca na ação de um item textual.
     * Apenas delega para o callback fornecido externamente.
     */
    public static final void handleItemClick(MainListAdapter adapter, IntentAction item, View it) {
        adapter.onItemClick.invoke(item);
    }

    public static final void handleEntryClick(MainListAdapter adapter, IntentAction entry, View it) {
        adapter.onItemClick.invoke(entry);
    }

    public static final void handleMoreClick(MainListAdapter adapter, View it) {
        adapter.onMoreClick.invoke();
    }

    /**
     * Cria o ViewHolder correspondente ao tipo do item:
     *  - Para itens normais → TextViewHolder
     *  - Para o bloco especial → CarouselHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == this.viewTypeCarousel) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_state_carousel, parent, false);
            return new CarouselHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_entry, parent, false);
            return new TextViewHolder(view);
        }
    }

    /**
     * Cancela o animador quando o adapter é desanexado da RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.pulseAnimator != null) {
            this.cancelAnimator(this.pulseAnimator);
        }
    }

    /**
     * Faz o ícone pulsar (scale up/down infinito).
     *
     * @param duration duração de cada ciclo
     */
    public final void startPulse(View v, @Nullable Long duration) {
        if (duration != null) {
            // Um novo bind não deve deixar o pulso anterior rodando na mesma view
            if (this.pulseAnimator != null) {
                this.cancelAnimator(this.pulseAnimator);
            }
            long durationMs = duration;
            ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).setDuration(durationMs);
            anim.setInterpolator(new DecelerateInterpolator(1.2f));
            anim.setRepeatCount(-1);
            anim.addUpdateListener(it -> applyPulseScale(v, it));
            anim.start();
            this.pulseAnimator = anim;
        }
    }

    /**
     * Variante com valor padrão: com o bit 2 da máscara, usa 800 ms.
     */
    public static void startPulse(MainListAdapter adapter, View v, Long duration, int mask, Object obj) {
        if ((mask & 2) != 0) {
            duration = 800L;
        }
        adapter.startPulse(v, duration);
    }

    /**
     * Aplica a escala do pulso ao ícone a cada frame da animação.
     */
    public static final void applyPulseScale(View view, ValueAnimator it) {
        Object value = it.getAnimatedValue();
        if (value == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        float scale = ((Float) value).floatValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Cancela e remove listeners de um animador qualquer.
     */
    public final void cancelAnimator(@Nullable Animator anim) {
        if (anim == null) return;
        anim.removeAllListeners();
        if (anim instanceof ValueAnimator) {
            ((ValueAnimator) anim).removeAllUpdateListeners();
        }
        anim.cancel();
    }

    /**
     * ViewHolder do item especial tipo carousel.
     * Possui:
     *   • RecyclerView para os itens de estado
     *   • Container clicável
     *   • ImageView pulse para destaque visual
     */
    public static final class CarouselHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final LinearLayout container;
        public final ImageView imageView;

        public CarouselHolder(@NonNull View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.state_list);
            this.container = itemView.findViewById(R.id.more_container);
            this.imageView = itemView.findViewById(R.id.more_icon);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        public final RecyclerView getRecyclerView() {
            return this.recyclerView;
        }
    }

    /**
     * ViewHolder utilizado para exibir itens textuais comuns.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView priceView;
        public final TextView actionView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.subtitleView = itemView.findViewById(R.id.tv_message);
            this.priceView = itemView.findViewById(R.id.tv_button);
            this.actionView = itemView.findViewById(R.id.tv_action);
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getActionView() {
            return this.actionView;
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }
    }
}
