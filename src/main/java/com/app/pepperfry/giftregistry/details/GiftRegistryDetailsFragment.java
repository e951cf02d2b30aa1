/*
 * Shows one gift registry fetched from the "url" argument. It lets the user change or remove
 * wished products, share the registry, open product pages and start a contribution. onViewCreated
 * builds the repository and scheduler, wires the views and adapter, then fetches the registry.
 * show copies the products into the fragment's own list, the one copy that updateQuantity edits
 * and submits again. The adapter calls back through the ProductActionListener methods, which lead
 * to updateQuantity, openProduct or act.
 */
package com.app.pepperfry.giftregistry.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.giftregistry.contribution.MakeContributionFragment;
import com.app.pepperfry.gr.details.giftcard.GiftCardFragment;
import com.app.pepperfry.gr.details.adapter.RegistryProductAdapter;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.registry.model.ContributionRequestModel;
import com.app.pepperfry.registry.model.ProductItem;
import com.app.pepperfry.registry.model.RegistryDetailsModel;
import com.app.pepperfry.registry.model.RegistryItemQuantity;
import com.app.pepperfry.repository.RegistryRepositoryImpl;
import com.app.pepperfry.repository.RepositoryContracts;
import com.app.pepperfry.viewmodel.GRService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One gift registry: its image, header and wished products, whose quantities the owner can change
 * or remove. The registry comes from the "url" argument.
 */
public final class GiftRegistryDetailsFragment extends Fragment implements RegistryProductAdapter.ProductActionListener {

    /**
     * Holds the fetch and every quantity update. It is cleared with the view, because the replies
     * write to views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The working copy of the registry's products; the adapter is only ever given copies of it.
     */
    private final List<ProductItem> products = new ArrayList<>();
    private RepositoryContracts.RegistryRepository repository;
    private SchedulerProvider scheduler;
    private RegistryProductAdapter adapter;
    /**
     * Null until a fetch succeeds. While it is null, act opens the product page and share does
     * nothing.
     */
    private RegistryDetailsModel registry;
    private Toolbar toolbar;
    private ImageView imageView;
    private TextView headerView;
    private TextView giftCardsView;

    /**
     * The fragment reads its registry from this argument; a null url makes the screen show an
     * error toast when it opens.
     */
    public static GiftRegistryDetailsFragment newInstance(String url) {
        GiftRegistryDetailsFragment fragment = new GiftRegistryDetailsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gr_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new repository is built each time the view is created.
        repository = new RegistryRepositoryImpl(NetworkManager.getRetrofit().create(GRService.class));
        scheduler = NetworkManager.getScheduler();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        imageView = view.findViewById(R.id.ivRegistryImage);
        headerView = view.findViewById(R.id.tvRegistryHeader);
        giftCardsView = view.findViewById(R.id.tvGiftCardHeader);
        adapter = new RegistryProductAdapter(this);
        ((RecyclerView) view.findViewById(R.id.rvRegistryProducts)).setAdapter(adapter);
        // Without a url there is nothing to fetch, so a generic error toast is shown and the list
        // stays empty.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url == null) {
            showMessage(null);
            return;
        }
        disposables.add(repository.fetchRegistry(BaseViewModel.Companion.normalizeUrl(url))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(response -> {
                    // A reply with no data counts as a failure and shows the server's message, or
                    // the generic one if that is null too.
                    if (response.data != null) {
                        show(response.data);
                    } else {
                        showMessage(response.message);
                    }
                }, error -> showMessage(error.getMessage())));
    }

    private void show(RegistryDetailsModel model) {
        registry = model;
        // The event's name is preferred as title; if profile or event is null, the header is used.
        toolbar.setTitle(model.profile != null && model.profile.event != null ? model.profile.event.name : model.header);
        headerView.setText(model.header);
        // The top image is preferred, with the plain image as fallback.
        ViewExtensionsKt.loadImage(imageView, model.topImage != null ? model.topImage : model.image, false);
        // The gift cards the registry received open from their header's link.
        giftCardsView.setVisibility(model.giftCardHeader != null ? View.VISIBLE : View.GONE);
        if (model.giftCardHeader != null) {
            giftCardsView.setText(model.giftCardHeader.text);
            giftCardsView.setOnClickListener(v -> open(new GiftCardFragment(), "url", model.giftCardHeader.url));
        }
        // Cleared first, so loading again replaces the products instead of adding them twice.
        products.clear();
        if (model.products != null) {
            products.addAll(model.products);
        }
        // The adapter gets a copy, so later edits to products never change the list it was handed.
        adapter.submitList(new ArrayList<>(products));
    }

    private void showMessage(String message) {
        // With no context, for example once the fragment is detached, the message is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message != null ? message : getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the item's new quantity; the list changes once the server has taken it (0 removes it).
     */
    private void updateQuantity(ProductItem item, int quantity) {
        // The item's numeric id is sent as text, e.g. id 42 goes as "42", together with the new
        // quantity.
        disposables.add(repository.fetchProductRegistry(item.registryId, item.productId,
                        new RegistryItemQuantity(String.valueOf(item.id), quantity))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(response -> {
                    // No data means refused. The list is submitted unchanged, so the row shows its
                    // old quantity again.
                    if (response.data == null) {
                        showMessage(response.message);
                    } else if (quantity == 0) {
                        products.remove(item);
                    } else {
                        // The item is changed in place, so the copy submitted next holds the very
                        // same objects. notifyDataSetChanged then rebinds every row so the new
                        // quantity is drawn.
                        item.quantity = quantity;
                    }
                    adapter.submitList(new ArrayList<>(products));
                    adapter.notifyDataSetChanged();
                }, error -> {
                    showMessage(error.getMessage());
                    // On failure the list is left as it was, and redrawing the rows undoes
                    // whatever quantity a row was showing.
                    adapter.notifyDataSetChanged();
                }));
    }

    private void openProduct(ProductItem item) {
        // An item without a url cannot be opened, so the tap does nothing.
        if (item.url == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("caller_screen_tag", "giftregistry_details");
        bundle.putString("toolbar_title", item.title);
        Navigator.getInstance().navigate(item.url, bundle);
    }

    /** Opens the screen with the one argument it reads. */
    private void open(Fragment screen, String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        screen.setArguments(args);
        Navigator.getInstance().addFragment(screen, true);
    }

    /** A "contribute" action opens the contribution form for the product; other actions its page. */
    private void act(ProductItem.Action action, ProductItem item) {
        // A missing action, any action other than "contribute", or a registry not yet loaded all
        // lead to the product page.
        if (action == null || !"contribute".equals(action.type) || registry == null) {
            openProduct(item);
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("faq", registry.faq);
        args.putSerializable("product", item);
        // The product id fills both id slots and the item's total price fills both price slots;
        // the registry header also goes in twice.
        args.putParcelable("request_model", new ContributionRequestModel(item.productId, item.productId, null, item.quantity,
                registry.header, null, item.registryId, registry.header, item.getTotalPrice(), item.getTotalPrice()));
        Fragment screen = new MakeContributionFragment();
        screen.setArguments(args);
        Navigator.getInstance().addFragment(screen, true);
    }

    @Override
    public void onQuantityChanged(ProductItem item, int quantity, int position) {
        updateQuantity(item, quantity);
    }

    @Override
    public void onProductClicked(int position, ProductItem item) {
        openProduct(item);
    }

    /**
     * Buying happens on the product's page; contributing on the contribution form.
     */
    @Override
    public void onLeftActionClicked(ProductItem item) {
        act(item.leftAction, item);
    }

    @Override
    public void onRightActionClicked(ProductItem item) {
        act(item.rightAction, item);
    }

    @Override
    public void onContributorsClicked(ProductItem item) {
        // The count is both the plural selector and the format argument, so a count of 1 picks the
        // singular form and prints 1.
        showMessage(getResources().getQuantityString(R.plurals.contributor, item.contributorsCount, item.contributorsCount));
    }

    @Override
    public void onShareOrDeleteClicked(ProductItem item) {
        // Deleting is a quantity update to 0, so removal takes the same server round trip as any
        // quantity change.
        if (item.isDeleteAction) {
            updateQuantity(item, 0);
        } else if (registry != null && registry.shareUrl != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, registry.shareUrl);
            startActivity(Intent.createChooser(share, registry.header));
        }
    }

    @Override
    public void onItemBound(int position) {
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the same container still accepts requests from a view
        // created again for this fragment.
        disposables.clear();
        super.onDestroyView();
    }
}
