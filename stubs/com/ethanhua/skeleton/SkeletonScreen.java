// Stand-in for the unserved Skeleton library: a placeholder shown in place of content until hide().
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
