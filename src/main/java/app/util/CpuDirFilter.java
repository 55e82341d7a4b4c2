package app.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the per-core entries cpu0, cpu1, ... of the kernel's cpu directory.
 */
class CpuDirFilter implements FileFilter
{
    @Override
    public boolean accept(File pathname)
    {
        return pathname.getName().matches("cpu[0-9]+");
    }
}
