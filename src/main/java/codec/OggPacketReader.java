/*
 * Rebuilds Ogg packets from pages. readPacket reads a page header, skips it, then adds lacing
 * segments to the buffer until a segment shorter than 255 ends the packet. A packet can span page
 * boundaries because segmentIndex carries over between calls. The second constructor stores a
 * BitGrid and FinderPoint array in the same Object fields; AztecReader reads these back as
 * detection output.
 */
package codec;

import app.dispatch.TimelineAdapter;

import barcode.FinderPoint;

import barcodedata.BitGrid;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

import longlist.Checks;
import longlist.HeaderClickHandler;

import ogg.PageHeader;

public final class OggPacketReader
{
    public final Object header;
    /**
     * Holds the packet bytes in reading mode, or FinderPoint[] for the second constructor.
     */
    public final Object packetBuffer;
    /**
     * A value of -1 means the next page header must be read first.
     */
    public int segmentIndex;
    /**
     * Set once the last segment added was shorter than 255, meaning the buffered packet is
     * complete. The next readPacket call clears the buffer.
     */
    public boolean packetContinues;
    /**
     * Counts the lacing values used by the last readSegmentLength call.
     */
    public int bytesRead;

    public OggPacketReader()
    {
        this.header = new PageHeader();
        // The capacity of 65025 is 255 segments of 255 bytes, the largest page body.
        this.packetBuffer = new HeaderClickHandler(0, new byte[65025]);
        this.segmentIndex = -1;
    }

    // Adds up segment lengths from the given segment on until one is shorter than 255
    public int readSegmentLength(int segmentIndex)
    {
        // Example: lengths [255,255,10] read from index 0 give 520, with bytesRead 3. If the page
        // ends first, the partial sum is returned.
        this.bytesRead = 0;
        int length = 0;
        while (true)
        {
            int index = this.bytesRead + segmentIndex;
            PageHeader h = (PageHeader) this.header;
            if (index >= h.segmentCount)
            {
                break;
            }
            int[] lengths = h.segmentLengths;
            int read = this.bytesRead;
            this.bytesRead = read + 1;
            int v = lengths[index];
            length += v;
            if (v != 255)
            {
                break;
            }
        }
        return length;
    }

    public boolean readPacket(TimelineAdapter timelineAdapter) throws ParserException, EOFException
    {
        PageHeader header = (PageHeader) this.header;
        HeaderClickHandler headerClickHandler = (HeaderClickHandler) this.packetBuffer;
        Checks.checkArgument(timelineAdapter != null);
        if (this.packetContinues)
        {
            this.packetContinues = false;
            headerClickHandler.reset(0);
        }
        while (true)
        {
            if (this.packetContinues)
            {
                return true;
            }
            if (this.segmentIndex < 0)
            {
                if (!header.seekToPage(timelineAdapter, -1L) || !header.read(timelineAdapter, true))
                {
                    break;
                }
                int skipLength = header.headerSize;
                int firstSegment;
                // A continued page with an empty buffer starts with the tail of a packet that was
                // never buffered. Those leading segments are skipped along with the header.
                if ((header.typeFlags & 1) == 1 && headerClickHandler.limit == 0)
                {
                    skipLength += readSegmentLength(0);
                    firstSegment = this.bytesRead;
                }
                else
                {
                    firstSegment = 0;
                }
                try
                {
                    timelineAdapter.skip(skipLength);
                }
                catch (EOFException unused)
                {
                    return false;
                }
                this.segmentIndex = firstSegment;
            }
            // Reads the length of the next packet piece on this page; nextSegment points just past
            // the lacing values used.
            int segmentLength = readSegmentLength(this.segmentIndex);
            int nextSegment = this.segmentIndex + this.bytesRead;
            if (segmentLength > 0)
            {
                headerClickHandler.ensureCapacity(headerClickHandler.limit + segmentLength);
                byte[] data = headerClickHandler.data;
                int offset = headerClickHandler.limit;
                try
                {
                    timelineAdapter.readFully(data, offset, segmentLength);
                }
                catch (EOFException unused)
                {
                    return false;
                }
                headerClickHandler.setLimit(headerClickHandler.limit + segmentLength);
                // The packet is complete only if the last lacing value used is not 255.
                this.packetContinues = header.segmentLengths[nextSegment - 1] != 255;
            }
            // Reaching the end of the page resets the index to -1 so the next page is loaded.
            if (nextSegment == header.segmentCount)
            {
                nextSegment = -1;
            }
            this.segmentIndex = nextSegment;
        }
        // Reached when no further page can be found or read.
        return false;
    }

    public OggPacketReader(BitGrid matrix, FinderPoint[] points, boolean packetContinues, int segmentIndex, int bytesRead)
    {
        this.header = matrix;
        this.packetBuffer = points;
        this.packetContinues = packetContinues;
        this.segmentIndex = segmentIndex;
        this.bytesRead = bytesRead;
    }
}
