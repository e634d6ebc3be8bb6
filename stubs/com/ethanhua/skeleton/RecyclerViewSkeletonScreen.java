// Stand-in for the unserved Skeleton library: shows rows of a placeholder layout in a list until hide().
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;

    private RecyclerViewSkeletonScreen(final Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(builder.layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return builder.count;
            }
        });
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        /**
         * This starts at 0, so without count() the stub shows no placeholder rows, while the
         * library defaults to ten.
         */
        private int count;
        private int layout;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /** The rows are drawn still; callers pass false. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /** The placeholder list scrolls like the real one; callers pass false. */
        public Builder frozen(boolean frozen) {
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder load(int layout) {
            this.layout = layout;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            return new RecyclerViewSkeletonScreen(this);
        }
    }
}
