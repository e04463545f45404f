/*
 * Feeds a grid of local image files, given as paths, to an AdapterView and tracks which ones the
 * user picks, either a single image or up to MAX_COUNT of them. getView recycles rows through
 * ViewHolder, whose bindData loads a Picasso thumbnail and wires the checkbox and image taps. Both
 * tap handlers edit selectedImages (and in single mode also checkedPosition and profileImagePath),
 * then call notifyDataSetChanged. That method recounts the selection, shows or hides
 * rLayoutUsePhoto, drops paths whose file is missing or empty, and redraws so each checkbox
 * follows the new selection.
 */
package com.raldeto.webshop.feature.myaccount;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.raldeto.webshop.R;
import com.raldeto.webshop.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class GalleryGridAdapter extends BaseAdapter {

    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Per-position check flags written by the handlers and by setChecked; getView never reads it,
     * so the checkbox display comes from selectedImages or checkedPosition instead.
     */
    private SparseBooleanArray mCheckStates;
    private Context context;
    private RelativeLayout rLayoutUsePhoto;
    /**
     * Cached selectedImages.size(), refreshed by setImageData and notifyDataSetChanged; the
     * multi-select limit checks read this value.
     */
    private int selectCount;
    /**
     * Upper bound on selectedImages in multi-select mode; the handlers refuse a new pick once
     * selectCount reaches it.
     */
    private int MAX_COUNT = 10;
    private int selected_pos;
    private ArrayList<Integer> isImageCheked;
    private ArrayList<String> selectedImages;
    private boolean isSingle = false;
    /**
     * Path picked in single mode, reset to an empty string when that pick is undone.
     */
    private String profileImagePath = "";
    /**
     * -1 means no row is picked; in single mode getView ticks only the row equal to this position.
     */
    private int checkedPosition = -1;


    public GalleryGridAdapter(GalleryAccountActivity context, RelativeLayout rLayoutUsePhoto, boolean single) {
        this.context = context;
        this.rLayoutUsePhoto = rLayoutUsePhoto;
        isSingle = single;
        mCheckStates = new SparseBooleanArray(MAX_COUNT);
        isImageCheked = new ArrayList<>();
        selectedImages = new ArrayList<>();
    }

    /**
     * Replaces the paths but leaves selectedImages alone, so earlier picks whose paths are still
     * in the new list show as checked again.
     */
    public void setImageData(ArrayList<String> list) {
        mData.clear();
        mData.addAll(list);
        selectCount = selectedImages.size();
        notifyDataSetChanged();
    }


    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and build a holder only for a fresh row; a recycled row carries its holder as
        // its tag, set in the ViewHolder constructor.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gallery_item, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            holder.bindData(mData.get(i), i);

            // The checkbox is set after bindData from adapter state rather than the recycled view,
            // so a reused row does not keep the previous item's tick.
            if (isSingle) {
                holder.mCheckBox.setChecked((getCheckedPosition() == i) ? true : false);

            } else {
                holder.mCheckBox.setChecked(selectedImages.contains(mData.get(i)));
            }
        }
        return view;
    }


    class ViewHolder {

        ImageView imageView;
        CheckBox mCheckBox;


        ViewHolder(View rowView) {
            imageView = rowView.findViewById(R.id.thumbImage);
            mCheckBox = rowView.findViewById(R.id.itemCheckBox);
            rowView.setTag(this);
        }

        void bindData(final String imagePath, final int positionValue) {
            if (imagePath == null) return;
            final String[] pathHolder = {imagePath};
            File filePaths;
            // For a missing or empty file the Picasso cache entry for that path is invalidated
            // first, so the load is not served from an earlier cached thumbnail.
            if (new File(imagePath).exists() && new File(imagePath).length() != 0) {
                filePaths = new File(imagePath);
            } else {
                filePaths = new File(imagePath);
                Picasso.with(context).invalidate(filePaths);
            }

            Picasso.with(context).load(filePaths)
                    .resize((int) context.getResources().getDimension(R.dimen.gallery_grid_image_dimen), (int) context.getResources().getDimension(R.dimen.gallery_grid_image_dimen))
                    .tag("IMAGELOAD")
                    .placeholder(R.color.image_load_color)
                    .error(R.color.image_load_color)
                    .centerCrop()
                    .into(imageView);

            // Runs on every bind, re-marking selected paths in mCheckStates and isImageCheked.
            if (selectedImages.contains(pathHolder[0])) {
                mCheckStates.put(positionValue, true);
                isImageCheked.add(positionValue);
            }

            // Tags hold the row's current position; both handlers read it back from the checkbox
            // tag, so a recycled row acts on the item it now shows.
            mCheckBox.setTag(positionValue);
            imageView.setTag(positionValue);

            // The checkbox has already toggled itself when this runs, so isChecked() is the new
            // state: checked means select, unchecked means deselect.
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before the branch sets it again, so a single-mode tap leaves at most
                    // one checked position.
                    checkedPosition =-1;
                    final int pos = (int) mCheckBox.getTag();
                    if (isSingle) {
                        if (mCheckBox.isChecked()) {
                            profileImagePath = mData.get(pos);
                            selected_pos = pos;
                            // Clearing first keeps one path in single mode, e.g. picking row 3
                            // after row 1 leaves only row 3's path.
                            selectedImages.clear();
                            selectedImages.add(mData.get(pos));
                            setCheckedPosition(pos);
                        } else if (!mCheckBox.isChecked()) {
                            selected_pos = -1;
                            profileImagePath = "";
                            selectedImages.remove(mData.get(pos));
                            setCheckedPosition(-1);
                        }

                        if (selectedImages.size() > 0) {
                            rLayoutUsePhoto.setVisibility(View.VISIBLE);
                        } else if (selectedImages.size() == 0) {
                            rLayoutUsePhoto.setVisibility(View.GONE);
                        }

                        notifyDataSetChanged();
                    } else {
                        // At the limit, e.g. 10 of 10 picked, the tick this click just drew is
                        // undone by the redraw below, because getView sets the box from
                        // selectedImages, which lacks this path.
                        if (selectCount == MAX_COUNT && mCheckBox.isChecked()) {
                            // selection limit reached: nothing changes
                        } else if (mCheckBox.isChecked() && (selectCount < MAX_COUNT)) {
                            isImageCheked.add((int) mCheckBox.getTag());
                            selectedImages.add(mData.get(pos));
                            mCheckStates.put(pos, true);

                            if (selectedImages.size() > 0) {
                                rLayoutUsePhoto.setVisibility(View.VISIBLE);
                            } else if (selectedImages.size() == 0) {
                                rLayoutUsePhoto.setVisibility(View.GONE);
                            }
                        } else if (!mCheckBox.isChecked()) {
                            mCheckStates.put(pos, false);
                            selectedImages.remove(mData.get(pos));
                            // Cast to Integer so remove(Object) drops that value rather than the
                            // entry at that index.
                            isImageCheked.remove((Integer) mCheckBox.getTag());

                            if (selectedImages.size() > 0) {
                                rLayoutUsePhoto.setVisibility(View.VISIBLE);
                            } else if (selectedImages.size() == 0) {
                                rLayoutUsePhoto.setVisibility(View.GONE);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });


            // Tapping the image does not toggle the checkbox, so isChecked() here is the state
            // before the tap and the branches are inverted: unchecked selects, checked deselects.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedPosition =-1;
                    final int pos = (int) mCheckBox.getTag();
                    if (isSingle) {
                        if (!mCheckBox.isChecked()) {
                            profileImagePath = mData.get(pos);
                            selectedImages.clear();
                            selectedImages.add(mData.get(pos));
                            selected_pos = pos;
                            setCheckedPosition(pos);
                        } else if (mCheckBox.isChecked()) {
                            selected_pos = -1;
                            profileImagePath = "";
                            selectedImages.remove(mData.get(pos));
                            setCheckedPosition(-1);
                        }
                        LogUtil.i("CHK", "POs -- >" + selected_pos + "PATH --->  " + profileImagePath);

                        if (selectedImages.size() > 0) {
                            rLayoutUsePhoto.setVisibility(View.VISIBLE);
                        } else if (selectedImages.size() == 0) {
                            rLayoutUsePhoto.setVisibility(View.GONE);
                        }

                        notifyDataSetChanged();
                    } else {
                        // An unchecked image tapped at the limit matches neither branch and only
                        // triggers a redraw.
                        if (!mCheckBox.isChecked() && (selectCount < MAX_COUNT)) {
                            isImageCheked.add((int) mCheckBox.getTag());
                            selectedImages.add(mData.get(pos));
                            mCheckStates.put(pos, true);

                            if (selectedImages.size() > 0) {
                                rLayoutUsePhoto.setVisibility(View.VISIBLE);
                            } else if (selectedImages.size() == 0) {
                                rLayoutUsePhoto.setVisibility(View.GONE);
                            }
                        } else if (mCheckBox.isChecked()) {
                            mCheckStates.put(pos, false);
                            selectedImages.remove(mData.get(pos));
                            isImageCheked.remove((Integer) mCheckBox.getTag());

                            if (selectedImages.size() > 0) {
                                rLayoutUsePhoto.setVisibility(View.VISIBLE);
                            } else if (selectedImages.size() == 0) {
                                rLayoutUsePhoto.setVisibility(View.GONE);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids shift when paths are removed or replaced.
        return i;
    }

    /**
     * Reads mCheckStates only; a position never written reports false.
     */
    public boolean isChecked(int position) {
        return mCheckStates.get(position, false);
    }

    public void setChecked(int position, boolean isChecked) {
        mCheckStates.put(position, isChecked);

    }

    public void toggle(int position) {
        setChecked(position, !isChecked(position));
    }

    @Override
    public void notifyDataSetChanged() {
        // Visibility here follows selectedImages and runs last in every click handler, so
        // it decides the final state of rLayoutUsePhoto.
        selectCount = selectedImages.size();

        if (!selectedImages.isEmpty()) {
            rLayoutUsePhoto.setVisibility(View.VISIBLE);
        } else if (selectedImages.isEmpty()) {

            rLayoutUsePhoto.setVisibility(View.GONE);
        }


        if (mData != null) {
            // Drops each path whose file is missing or zero bytes before the redraw, so getCount
            // and getView only see files that exist with content.
            for (int i = mData.size() - 1; i >= 0; i--) {
                String position = mData.get(i);
                File holderPath = new File(mData.get(i));
                if (!holderPath.exists() || new File(mData.get(i)).length() == 0) {
                    // Removes by value, i.e. the first path in the list equal to this one.
                    mData.remove(position);
                }
            }
        }
        super.notifyDataSetChanged();
    }


    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Only sets the field; the handlers follow with notifyDataSetChanged so the checkboxes redraw.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;

    }
}
