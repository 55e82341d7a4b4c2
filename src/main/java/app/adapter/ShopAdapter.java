/*
 * List adapter that shows site items as rows with name, address, two prices and distance. setShops
 * replaces the whole list, keeping the passed list itself, and redraws. Rows are reused through a
 * holder stored in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.response.SiteListResponse;
import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseAdapter {
    private Context context;
    private List<SiteListResponse.SiteItem> shops = new ArrayList<SiteListResponse.SiteItem>();

    public ShopAdapter(Context cxt) {
        this.context = cxt;
    }

    public void setShops(List shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both count as zero rows, so setShops(null) shows an empty list.
        return shops == null || shops.size() <= 0 ? 0 : shops.size();
    }

    @Override
    public Object getItem(int i) {
        return  shops == null || shops.size() <= 0 ? null : shops.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The item is fetched before any view work, so i must be below getCount().
        SiteListResponse.SiteItem site = shops.get(i);
        ShopViewHolder holder;
        if (view == null) {
            holder = new ShopViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shop, null);

            holder.name = (TextView) view.findViewById(R.id.tv_nm);
            holder.position = (TextView) view.findViewById(R.id.tv_position);
            holder.price = (TextView) view.findViewById(R.id.tv_amt);
            holder.vipPrice = (TextView) view.findViewById(R.id.tv_vip_amt);
            holder.favourable = (TextView) view.findViewById(R.id.tv_favourable);
            holder.distance = (TextView) view.findViewById(R.id.tv_distance);

            view.setTag(holder);
        } else {
            holder = (ShopViewHolder) view.getTag();
        }
        holder.name.setText(site.siteName);
        holder.position.setText(site.address);
        // Each price gets a currency sign in front and a fixed suffix after it; for example, an
        // oldPrice of 120 shows as ￥120起.
        holder.price.setText("￥"+String.valueOf(site.oldPrice)+"起");
        holder.vipPrice.setText("￥"+String.valueOf(site.newPrice) + "起");
        // distance is shown exactly as received, with no formatting, unlike the prices.
        holder.distance.setText(site.distance);
        return view;
    }

    class ShopViewHolder {
        TextView name;
        TextView position;
        TextView price;
        TextView vipPrice;
        TextView favourable;
        TextView distance;
    }
}
